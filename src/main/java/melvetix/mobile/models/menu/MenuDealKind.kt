/*
 * Maps lowercase deal-kind strings to enum constants.
 */
package melvetix.mobile.models.menu

enum class MenuDealKind(val value: String) {
    SALE("sale"),
    BOGO("bogo"),
    CART("cart");

    companion object {
        /**
         * Exact, case-sensitive match; unknown strings return null.
         */
        fun parse(value: String): MenuDealKind? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
