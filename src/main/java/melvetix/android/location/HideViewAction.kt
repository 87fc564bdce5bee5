package melvetix.android.location

/**
 * Reducer that only clears showView, which closes the screen; all other fields are copied unchanged.
 */
class HideViewAction : (PlaceSearchState) -> PlaceSearchState {
    override fun invoke(oldState: PlaceSearchState): PlaceSearchState {
        return oldState.copy(showView = false)
    }
}
