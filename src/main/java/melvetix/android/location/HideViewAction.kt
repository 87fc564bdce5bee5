package melvetix.android.location

/**
 * Reducer that only clears isRecentVisible; all other fields are copied unchanged.
 */
class HideViewAction : (PlaceSearchState) -> PlaceSearchState {
    override fun invoke(oldState: PlaceSearchState): PlaceSearchState {
        return oldState.copy(isRecentVisible = false)
    }
}
