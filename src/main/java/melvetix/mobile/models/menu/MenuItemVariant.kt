/*
 * Serializable record of one menu item variant's price, size, deals and menu type; every field has
 * a default, so an empty instance can be built.
 */
package melvetix.mobile.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuItemVariant(
    val deal: MenuDeal? = null,
    val id: Long = -1,
    val price: Double = 0.0,
    val size: MenuItemVariantSize = MenuItemVariantSize(),
    private val originalPrice: Double? = null,
    private val savingsAmount: Double? = null,
    val offers: List<MenuDeal>? = null,
    val menuType: MenuType = MenuType.RECREATIONAL,
) {
    companion object {
        /**
         * JvmField exposes NONE to Java as a static field; it holds the all-defaults variant,
         * whose id is -1.
         */
        @JvmField
        val NONE = MenuItemVariant()
    }
}
