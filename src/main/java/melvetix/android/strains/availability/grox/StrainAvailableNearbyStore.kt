/*
 * Holds a StrainAvailableNearbyState through SapphireStore, starting from NONE unless the caller
 * passes another state.
 */
package melvetix.android.strains.availability.grox

import melvetix.android.state.SapphireStore

class StrainAvailableNearbyStore(
  state: StrainAvailableNearbyState = StrainAvailableNearbyState.NONE,
) : SapphireStore<StrainAvailableNearbyState>(state)
