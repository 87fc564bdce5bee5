/*
 * Room join table linking each collection to its items, pairing a collection id with an item's
 * strainId so items and collections relate many-to-many.
 */
package melvetix.android.database.collection

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite primary key rejects a duplicate pair, and deleting a collection or an item
 * cascades to remove every link row that names it.
 */
@Entity(
    tableName = "melvetix_collection_items_join",
    primaryKeys = ["collectionId", "itemId"],
    indices = [Index(value = ["collectionId", "itemId"])],
    foreignKeys = [
        ForeignKey(
            entity = MelvetixCollectionEntity::class,
            parentColumns = ["id"],
            childColumns = ["collectionId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = MelvetixCollectionItemEntity::class,
            parentColumns = ["strainId"],
            childColumns = ["itemId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
internal data class MelvetixCollectionCrossRefEntity(
    val collectionId: Int,
    val itemId: String
)
