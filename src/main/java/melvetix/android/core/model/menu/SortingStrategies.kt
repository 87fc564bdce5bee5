/*
 * Provides comparators for ordering LegacyProducts. DEFAULT puts staff picks first, ranked among
 * themselves by staffPickOrder. Pairs with no staff pick fall back to their rank in
 * PRODUCT_TYPE_ORDER and then to sortOrder.
 */
package melvetix.android.core.model.menu

import melvetix.mobile.models.menu.ProductType

object SortingStrategies {
    val PRODUCT_TYPE_ORDER = listOf(
        ProductType.FLOWER,
        ProductType.CONCENTRATE,
        ProductType.EDIBLE,
        ProductType.PREROLL,
        ProductType.CARTRIDGE,
        ProductType.TOPICAL,
        ProductType.CLONE,
        ProductType.SEEDS,
        ProductType.ACCESSORY,
        ProductType.OTHER
    )

    /**
     * Returns 0 for every pair, so a stable sort keeps the input order.
     */
    val NONE: Comparator<LegacyProduct> = Comparator { _, _ -> 0 }

    val DEFAULT: Comparator<LegacyProduct> = Comparator { o1, o2 -> defaultSort(o1, o2) }

    private fun productTypeAndSortOrderSort(
        lhs: LegacyProduct,
        rhs: LegacyProduct
    ): Int {
        // indexOf gives -1 for a type absent from the list or null, so such products sort before
        // FLOWER; FLOWER (0) against EDIBLE (2) gives -2, putting flower first.
        val productTypeOrderDiff = PRODUCT_TYPE_ORDER.indexOf(lhs.type) - PRODUCT_TYPE_ORDER.indexOf(
            rhs.type
        )
        return if (productTypeOrderDiff == 0) sortOrderSort(lhs, rhs) else productTypeOrderDiff
    }

    private fun staffPickSort(
        lhs: LegacyProduct,
        rhs: LegacyProduct
    ): Int = if (lhs.isStaffPick && rhs.isStaffPick) lhs.staffPickOrder - rhs.staffPickOrder else {
        if (lhs.isStaffPick) -1 else {
            if (rhs.isStaffPick) 1 else 0
        }
    }

    private fun defaultSort(
        lhs: LegacyProduct,
        rhs: LegacyProduct
    ): Int = if (lhs.isStaffPick || rhs.isStaffPick) {
        staffPickSort(lhs, rhs)
    } else productTypeAndSortOrderSort(lhs, rhs)


    private fun sortOrderSort(
        lhs: LegacyProduct,
        rhs: LegacyProduct
    ): Int = lhs.sortOrder - rhs.sortOrder
}
