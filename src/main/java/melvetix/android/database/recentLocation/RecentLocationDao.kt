/*
 * Room access to the recent_location table: inserts replace rows on key conflict, reads stream
 * every row newest first, and deletes match by name.
 */
package melvetix.android.database.recentLocation

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentLocationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(location: RecentLocationEntity): Long

    @Query("SELECT * FROM recent_location ORDER BY createdAt DESC")
    fun observeLocations(): Flow<List<RecentLocationEntity>>

    /**
     * Removes every row with this name, not just one.
     */
    @Query("DELETE FROM recent_location WHERE name = :name")
    suspend fun delete(name: String)
}
