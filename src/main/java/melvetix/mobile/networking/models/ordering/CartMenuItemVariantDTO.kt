/*
 * Serializable cart variant payload whose fields all default to null when missing on decode.
 */
package melvetix.mobile.networking.models.ordering

import kotlinx.serialization.Serializable

@Serializable
data class CartMenuItemVariantDTO(
    val id: Long? = null,
    val medical: Boolean? = null,
    val packagePriceCents: Int? = null,
    val packageSize: Double? = null,
    val packageUnit: String? = null,
)
