/*
 * Builds sort options from a list of server sort keys, keeping only whitelisted keys and giving
 * each option a display label. Most keys yield both an ascending and a descending option, while
 * unit and deal ordering yield a single ascending one. The result is reordered into a fixed
 * display order rather than the order of the input. Duplicate input keys would produce duplicate
 * options.
 */
package melvetix.android.core.network.common

import melvetix.mobile.models.menu.MenuSort
import melvetix.mobile.models.menu.MenuSortOrder
import melvetix.mobile.models.menu.MenuSortOrder.ASC
import melvetix.mobile.models.menu.MenuSortOrder.DESC

internal object MenuSortFactory {

    /**
     * Keys outside this list are dropped before any option is built.
     */
    private val allowedSorts = listOf("price", "menu_item_name", "cbd_content", "thc_content", "unit", "deal.sort_order")
    /**
     * Display order of the final list; each option is placed by the index of its key here.
     */
    private val sortOrder = listOf("menu_item_name", "thc_content", "cbd_content", "price", "unit", "deal.sort_order")

    /**
     * Example: keys [unit, price, foo] drop foo and give Unit, Price ASC, Price DESC. Sorting by
     * index then puts price (3) before unit (4), and the stable sort keeps ASC ahead of DESC.
     */
    fun buildOptions(keys: List<String>): List<MenuSort> = keys
        .filter { allowedSorts.contains(it) }
        .flatMap {
            // These keys get a single ascending option, all others get both directions.
            when (it) {
                "unit", "is_staff_pick", "deal.sort_order" -> {
                    listOf(createOneWayMenuSortOption(option = it))
                }

                else -> {
                    createTwoWayMenuSortOption(option = it)
                }
            }
        }
        .sortedBy { sortOrder.indexOf(it.key) }

    private fun createOneWayMenuSortOption(option: String): MenuSort = createOption(key = option, order = ASC)

    private fun createTwoWayMenuSortOption(option: String): List<MenuSort> = listOf(
        createOption(key = option, order = ASC),
        createOption(key = option, order = DESC)
    )

    private fun createOption(key: String, order: MenuSortOrder) = MenuSort(
        label = createSortLabelForOption(option = key, direction = order),
        key = key,
        value = order
    )

    private fun createSortLabelForOption(
        option: String,
        direction: MenuSortOrder
    ): String = when (option) {
        "menu_item_name" -> if (direction == ASC) "A to Z" else "Z to A"
        "thc_content" -> if (direction == ASC) "THC: Low to High" else "THC: High to Low"
        "cbd_content" -> if (direction == ASC) "CBD: Low to High" else "CBD: High to Low"
        "unit" -> "Unit"
        "price" -> if (direction == ASC) "Price: Low to High" else "Price: High to Low"
        "deal.sort_order" -> "Deals"
        "is_staff_pick" -> "Recommended"
        else -> "$option $direction"
    }
}
