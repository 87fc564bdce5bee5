/*
 * Serializable brand record; id, name and slug have no defaults, so decoding needs all three.
 */
package melvetix.mobile.models.product

import kotlinx.serialization.Serializable

@Serializable
data class UnifiedProductBrand(
    val id: Long,
    val name: String,
    val slug: String
)
