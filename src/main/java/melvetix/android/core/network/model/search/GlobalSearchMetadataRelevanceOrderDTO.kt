/*
 * Holds one optional Double weight per search category, each defaulting to null when its key is
 * absent.
 */
package melvetix.android.core.network.model.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GlobalSearchMetadataRelevanceOrderDTO(
    val article: Double? = null,
    val brand: Double? = null,
    val dispensary: Double? = null,
    val menuItem: Double? = null,
    val product: Double? = null,
    val strain: Double? = null,
)
