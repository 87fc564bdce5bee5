/*
 * Describes one product filter, possibly with child filters, for the Filter interface; its type
 * decides whether it behaves as a sort choice.
 */
package melvetix.android.core.model.menu

import melvetix.android.core.model.Filter

data class ProductFilter(
    val id: String = "",
    override val title: String = "",
    val iconResId: Int = 0,
    override val isSelected: Boolean = false,
    override val children: List<ProductFilter> = emptyList(),
    val type: String = "",
    val filteredCount: Int = 0,
    val aggregationKey: String = "",
    val parentAggregationKey: String = "",
    val aggregationOrder: SortOrder = SortOrder.ASCENDING,
    val rangeMin: Double = 0.0,
    val rangeMax: Double = 0.0
) : Filter {

    companion object {
        val NONE: ProductFilter = ProductFilter()
        const val SORT_TYPE = "SORT_TYPE"
    }

    fun isSortType(): Boolean = type == SORT_TYPE
    /**
     * True only when type equals SORT_TYPE, so sort options are picked one at a time.
     */
    override val isSingleSelect: Boolean get() = isSortType()
}
