/*
 * Network product payload with all fields nullable and defaulting to null, so absent JSON keys
 * still decode.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class ProductDTO (
    val id: Long? = null,
    val name: String? = null,
    val slug: String? = null,
    val brand: BrandDTO? = null,
    val description: String? = null,
    val imageUrl: String? = null
)
