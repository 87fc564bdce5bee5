/*
 * Serializable filter option carrying a key and its document count, both nullable.
 */
package melvetix.mobile.networking.models.deals

import kotlinx.serialization.Serializable

@Serializable
data class DealFilterOptionDTO(
    val key: String? = null,
    val docCount: Int? = null
)
