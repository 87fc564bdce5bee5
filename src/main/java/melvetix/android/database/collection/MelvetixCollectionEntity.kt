/*
 * Room table of named collections, each owned by a userId; id stays null until Room generates one
 * on insert.
 */
package melvetix.android.database.collection

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "melvetix_collection",
    indices = [Index(value = ["name", "userId"])]
)
internal data class MelvetixCollectionEntity(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val name: String,
    val userId: Int
)
