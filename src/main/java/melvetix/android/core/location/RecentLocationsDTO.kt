/*
 * Wire shape of the legacy protobuf payload: a single list of locations.
 */
package melvetix.android.core.location

import kotlinx.serialization.Serializable

@Serializable
internal class RecentLocationsDTO(val locations: List<PreferredLocationDTO>)
