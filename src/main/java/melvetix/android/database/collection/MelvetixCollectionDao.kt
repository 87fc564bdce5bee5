/*
 * Room DAO that only writes: it inserts and deletes collections, items and the join rows that
 * connect them, and declares no queries.
 */
package melvetix.android.database.collection

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
internal interface MelvetixCollectionDao {

    /**
     * REPLACE overwrites a stored collection that has the same id instead of failing; a null id
     * gets a new generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCollection(collection: MelvetixCollectionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCollectionItem(item: MelvetixCollectionItemEntity)

    /**
     * Room matches the row to delete by primary key alone; the other fields of the argument are
     * ignored.
     */
    @Delete
    fun deleteCollection(collection: MelvetixCollectionEntity)

    @Delete
    fun deleteCollectionItem(item: MelvetixCollectionItemEntity)

    /**
     * Both columns are foreign keys, so a link can be inserted only after its collection and item
     * rows exist.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCollectionItemRef(item: MelvetixCollectionCrossRefEntity)

    @Delete
    fun deleteCollectionItemRef(ref: MelvetixCollectionCrossRefEntity)
}
