/*
 * Returns a copy of the finder state with its mode set to the given retail type.
 */
package melvetix.android.finder.store

import melvetix.mobile.models.dispensary.RetailType

internal class SetRetailTypeAction(private val retailType: RetailType) : (FinderState) -> FinderState {
  override fun invoke(oldState: FinderState): FinderState = oldState.copy(mode = retailType)
}
