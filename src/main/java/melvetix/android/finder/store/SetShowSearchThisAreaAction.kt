/*
 * Reducer that sets whether the search-this-area prompt shows and leaves other fields unchanged.
 */
package melvetix.android.finder.store

class SetShowSearchThisAreaAction(private val show: Boolean) : (FinderState) -> FinderState {

    override fun invoke(oldState: FinderState): FinderState {
        return oldState.copy(showSearchThisArea = show)
    }
}
