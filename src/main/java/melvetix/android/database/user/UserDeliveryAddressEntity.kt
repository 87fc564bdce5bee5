/*
 * Room row for one delivery address, keyed by a generated id, with place_id unique across rows.
 * created_at sets the newest-first order of the UserDao queries and needs a ZonedDateTime type
 * converter such as ZonedDateTimeConverter before it can be stored.
 */
package melvetix.android.database.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

import melvetix.android.core.datetime.DateTimeFactory

@Entity(
    tableName = "user_delivery_addresses",
    indices = [Index(value = ["place_id"], unique = true)]
)
/**
 * With id 0, Room generates the key on insert. createdAt takes DateTimeFactory.now when the object
 * is built, not when it is saved. When saveDeliveryAddresses replaces an address with a matching
 * place_id, the old row is deleted, so the new row gets a fresh id.
 */
data class UserDeliveryAddressEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "place_id")
    val placeId: String,
    @ColumnInfo(name = "address_1")
    val address1: String,
    @ColumnInfo(name = "address_2")
    val address2: String?,
    val city: String,
    val state: String,
    @ColumnInfo(name = "postal_code")
    val postalCode: String,
    val country: String,
    val latitude: Double,
    val longitude: Double,
    @ColumnInfo(name = "created_at")
    val createdAt: ZonedDateTime = DateTimeFactory.now
)
