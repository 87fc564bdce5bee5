/*
 * Room DAO for saved delivery addresses that mixes suspend functions with RxJava streams; every
 * newest-first result is ordered by created_at.
 */
package melvetix.android.database.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface UserDao {

    /**
     * Plain insert with the default ABORT strategy: a second address with the same place_id breaks
     * the unique index and throws. It returns the new row id.
     */
    @Insert
    suspend fun saveDeliveryAddress(address: UserDeliveryAddressEntity): Long

    /**
     * Emits the newest address once, or completes empty when no address is saved.
     */
    @Query("SELECT * FROM user_delivery_addresses ORDER BY created_at DESC LIMIT 1")
    fun getLastEnteredAddresses(): Maybe<UserDeliveryAddressEntity>

    /**
     * Unlike the Maybe above, this stream stays open and emits the newest address again each time
     * the table changes.
     */
    @Query("SELECT * FROM user_delivery_addresses ORDER BY created_at DESC LIMIT 1")
    fun observeLastEnteredAddresses(): Observable<UserDeliveryAddressEntity>

    @Query("SELECT * FROM user_delivery_addresses ORDER BY created_at DESC")
    fun getDeliveryAddresses(): Single<List<UserDeliveryAddressEntity>>

    /**
     * Returns null when no saved address has this place id.
     */
    @Query("SELECT * FROM user_delivery_addresses WHERE place_id = :placeId LIMIT 1")
    suspend fun getAddressByPlaceId(placeId: String): UserDeliveryAddressEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveDeliveryAddresses(addresses: List<UserDeliveryAddressEntity>)
}
