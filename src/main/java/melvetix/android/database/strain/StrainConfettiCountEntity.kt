/*
 * Room table holding one count per strain slug, with slug as its key.
 */
package melvetix.android.database.strain

import androidx.room.Entity

@Entity(
    tableName = "strainConfettiCounts",
    primaryKeys = ["slug"]
)
data class StrainConfettiCountEntity(
    val slug: String,
    val count: Int
)
