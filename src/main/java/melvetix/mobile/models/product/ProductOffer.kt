/*
 * Serializable offer tying a product name and slug to required dispensary and menu-item summaries.
 */
package melvetix.mobile.models.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductOffer(
    val name: String = "",
    val productSlug: String = "",
    val dispensary: ProductDispensarySummary,
    val menuItem: ProductMenuItemSummary,
)
