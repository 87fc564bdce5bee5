/*
 * Serializable brand payload; every field defaults to null, so absent keys still decode.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class BrandDTO(
    val id: Long? = null,
    val slug: String? = null,
    val name: String? = null,
    val description: String? = null,
    val logo: String? = null,
    val tagline: String? = null
)
