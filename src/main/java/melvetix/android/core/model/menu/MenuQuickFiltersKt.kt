/*
 * Sums the three list sizes: 2 filters, 1 group and 3 sorters give 6.
 */
package melvetix.android.core.model.menu

val MenuQuickFilters.count: Int get() = filters.size + groups.size + sorters.size
