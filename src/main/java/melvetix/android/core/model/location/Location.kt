/*
 * Describes a place as a coordinate with name, city, state, zip and country text.
 */
package melvetix.android.core.model.location

import melvetix.mobile.models.Coordinate

data class Location(
    val latLng: Coordinate = Coordinate.NONE,
    val name: String = "",
    val city: String = "",
    val state: StateComponent = StateComponent(),
    val zip: String = "",
    val country: String = ""
) {

  /**
   * Only the coordinate is checked, so a location with empty text fields but a real coordinate
   * counts as valid.
   */
  val isValid: Boolean
    get() = latLng != Coordinate.NONE

  companion object {
    val NONE = Location()
  }
}
