/*
 * State snapshot; a null field means no value or no error yet.
 */
package melvetix.android.core.location.v2

import melvetix.android.core.model.location.Location

data class LocationServiceState(
  val deviceLocation: Location? = null,
  val preferredLocation: Location? = null,
  val error: Throwable? = null
)
