/*
 * Holds a serializable brand record with all fields optional and maps it to a non-null Brand.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable
import melvetix.mobile.models.brand.Brand

@Serializable
data class BrandDTO(
    val id: Long? = null,
    val slug: String? = null,
    val name: String? = null,
    val description: String? = null,
    val logo: String? = null,
    val tagline: String? = null
)

/**
 * Missing fields become -1 for id and empty text elsewhere.
 */
fun BrandDTO.toBrand() = Brand(
    id = this.id ?: -1,
    slug = this.slug ?: "",
    name = this.name ?: "",
    description = this.description ?: "",
    logo = this.logo ?: "",
    tagline = this.tagline ?: ""
)
