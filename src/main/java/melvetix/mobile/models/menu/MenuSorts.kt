/*
 * Holds predefined sort options, such as the ascending "Recommended" entry.
 */
package melvetix.mobile.models.menu

object MenuSorts {
    val recommended =
        MenuSort(
            label = "Recommended",
            key = "",
            value = MenuSortOrder.ASC,
        )
}
