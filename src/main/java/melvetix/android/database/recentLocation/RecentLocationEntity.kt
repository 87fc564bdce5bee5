/*
 * One row of the recent_location table; leaving id at 0 lets Room assign it on insert, and
 * createdAt, set when the object is built, orders the recent list.
 */
package melvetix.android.database.recentLocation

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

@Entity(tableName = "recent_location")
data class RecentLocationEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val city: String,
    val state: String,
    val postalCode: String,
    val country: String,
    val latitude: Double,
    val longitude: Double,
    val createdAt: ZonedDateTime = ZonedDateTime.now()
)
