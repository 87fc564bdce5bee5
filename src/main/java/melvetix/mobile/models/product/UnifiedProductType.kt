package melvetix.mobile.models.product

import kotlinx.serialization.Serializable

/**
 * Distinguishes the underlying source of a unified product:
 * a menu item or a product.
 */
@Serializable
enum class UnifiedProductType(val value: String) {
    MENU_ITEM("menu_item"),
    PRODUCT("product"),
    ;

    companion object {
        /**
         * Matches value ("menu_item"), whereas default serialization uses the constant name.
         */
        fun parse(value: String): UnifiedProductType? =
            entries.find { it.value == value }
    }
}
