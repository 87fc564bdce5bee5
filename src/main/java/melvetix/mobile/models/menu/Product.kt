/*
 * Holds a serializable menu product whose every field has a default, so an empty placeholder needs
 * no arguments.
 */
package melvetix.mobile.models.menu

import kotlinx.serialization.Serializable
import melvetix.mobile.models.brand.Brand

@Serializable
data class Product(
    val id: Long = -1,
    val slug: String = "",
    val name: String = "",
    val brand: Brand = Brand.NONE,
    val description: String = "",
    val imageUrl: String? = null
) {
    companion object {
        val NONE = Product()
    }
}
