/*
 * Holds PlaceSearchState, starting from a snapshot with every default value.
 */
package melvetix.android.location

import melvetix.android.state.SapphireStore

internal class PlaceSearchStore : SapphireStore<PlaceSearchState>(PlaceSearchState())
