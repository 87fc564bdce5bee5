/*
 * Wraps an auto-complete location as a list item for diffing.
 */
package melvetix.android.location

import melvetix.android.core.location.AutoCompleteLocation
import melvetix.android.core.ui.rv.MappingModel

internal data class PlaceSearchVM(val location: AutoCompleteLocation) : MappingModel<PlaceSearchVM> {

  val text get() = location.text

  override fun areItemsTheSame(otherItem: PlaceSearchVM) = location == otherItem.location

  /**
   * Text comes from the location, so equal locations mean equal contents.
   */
  override fun areContentsTheSame(otherItem: PlaceSearchVM) = areItemsTheSame(otherItem)
}
