package melvetix.android.core.model.finder

import melvetix.mobile.models.dispensary.Dispensary

/**
 * Result of a Finder search.
 *
 * @property dispensaries List of dispensary search results.
 * @property currentPage The current page loaded.
 * @property pageCount The number of pages.
 */
data class FinderSearch(
    val dispensaries: List<Dispensary> = emptyList(),
    val storesCount: Int = 0,
    val currentPage: Int = 0,
    val pageCount: Int = 0,
    val availableSortOptions: List<FinderSortOption> = emptyList(),
) {
    companion object {
        /**
         * Empty result with no dispensaries and no sort options, and every count at 0. Data-class
         * equality makes it equal to any FinderSearch().
         */
        val NONE = FinderSearch()
    }
}
