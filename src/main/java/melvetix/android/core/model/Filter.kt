/*
 * A titled, selectable filter tree node in which multi-select defaults to not single-select.
 */
package melvetix.android.core.model

interface Filter {
    val children: List<Filter>
    val isSelected: Boolean

    val isSingleSelect: Boolean
    val isMultiSelect: Boolean get() = !isSingleSelect

    val title: String
}
