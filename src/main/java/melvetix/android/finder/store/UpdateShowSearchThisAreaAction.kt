/*
 * Reducer that stores a new map box and turns on the search-this-area prompt. If the box barely
 * differs from the current or initial box, it returns the state unchanged.
 */
package melvetix.android.finder.store

import melvetix.android.core.model.isNotSignificantlyDifferentThan
import melvetix.mobile.models.BoundingBox

class UpdateShowSearchThisAreaAction(
    private val boundingBox: BoundingBox
) : (FinderState) -> FinderState {

    override fun invoke(oldState: FinderState): FinderState {
        // Don't update if the boundingBox is insignificantly different from the initial or current box.
        val currentBoundingBox = oldState.boundingBox
        val initialBoundingBox = oldState.initialBoundingBox
        // A null current or initial box skips that comparison. When both are null, the new box is
        // always stored.
        if (
            (currentBoundingBox != null && boundingBox.isNotSignificantlyDifferentThan(currentBoundingBox)) ||
            (initialBoundingBox != null && boundingBox.isNotSignificantlyDifferentThan(initialBoundingBox))
        ) {
            // Returning the same state also leaves the stored box at its previous value.
            return oldState
        }

        return oldState.copy(
            boundingBox = boundingBox,
            showSearchThisArea = true
        )
    }
}
