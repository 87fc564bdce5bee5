/*
 * Records whether a search is the first one. NONE has isFirstSearch false, unlike the default.
 */
package melvetix.android.finder.store

data class SearchInput(
    val isFirstSearch: Boolean = true
) {
    companion object {
        val NONE = SearchInput(isFirstSearch = false)
    }
}
