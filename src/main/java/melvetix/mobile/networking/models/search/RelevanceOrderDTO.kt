/*
 * Holds one optional Double per result category; each defaults to null, so kotlinx.serialization
 * decodes JSON with absent keys without error.
 */
package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable

@Serializable
data class RelevanceOrderDTO(
    val article: Double? = null,
    val brand: Double? = null,
    val dispensary: Double? = null,
    val menuItem: Double? = null,
    val shopItem: Double? = null,
    val strain: Double? = null
)
