/*
 * Holds StrainHubState, starting from StrainHubState.INITIAL, with one store per fragment scope.
 */
package melvetix.android.strains.hub.state

import melvetix.android.core.FragmentSingleton
import melvetix.android.state.SapphireStore

@FragmentSingleton
class StrainHubStore : SapphireStore<StrainHubState>(StrainHubState.INITIAL)
