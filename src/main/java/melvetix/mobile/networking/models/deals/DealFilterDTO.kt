/*
 * Serializable filter group: a key plus its selectable options, both nullable.
 */
package melvetix.mobile.networking.models.deals

import kotlinx.serialization.Serializable

@Serializable
data class DealFilterDTO(
    val key: String? = null,
    val options: List<DealFilterOptionDTO>? = null
)
