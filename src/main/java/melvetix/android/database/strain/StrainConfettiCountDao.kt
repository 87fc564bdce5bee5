/*
 * Room DAO that creates, updates and reads per-slug counts as RxJava streams.
 */
package melvetix.android.database.strain

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface StrainConfettiCountDao {
    /**
     * IGNORE leaves an existing row for the slug untouched and still completes, so an existing
     * count changes only through update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun create(count: StrainConfettiCountEntity): Completable

    @Update
    fun update(count: StrainConfettiCountEntity): Completable

    /**
     * Emits the matching row once, or completes without a value when no row has that slug.
     */
    @Query("SELECT * FROM strainConfettiCounts WHERE slug = :slug")
    fun getBySlug(slug: String): Maybe<StrainConfettiCountEntity>
}
