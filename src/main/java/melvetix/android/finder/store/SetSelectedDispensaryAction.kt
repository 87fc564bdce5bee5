/*
 * Works as a state reducer: invoking it with a FinderState returns a copy whose only change is
 * selectedDispensary.
 */
package melvetix.android.finder.store

import melvetix.mobile.models.dispensary.Dispensary

/** Action to set or clear the selected dispensary */
class SetSelectedDispensaryAction(
  private val dispensary: Dispensary?,
) : (FinderState) -> FinderState {
  override fun invoke(oldState: FinderState): FinderState {
    // A null argument stores the Dispensary.NONE sentinel, so the state never holds a null
    // selection.
    return if (dispensary == null) {
      oldState.copy(selectedDispensary = Dispensary.NONE)
    } else {
      oldState.copy(selectedDispensary = dispensary)
    }
  }
}
