/*
 * Serializable brand record with a default for every field, including id -1.
 */
package melvetix.mobile.models.brand

import kotlinx.serialization.Serializable

@Serializable
data class Brand(
    val id: Long = -1L,
    val slug: String = "",
    val name: String = "",
    val description: String = "",
    val logoUrl: String = "",
    val tagline: String = ""
) {
    companion object {
        /**
         * Data class equality makes any Brand() built with defaults equal to NONE.
         */
        val NONE = Brand()
    }
}
