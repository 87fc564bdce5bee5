/*
 * Holds the explore screen's state, starting from the default empty StrainExploreState.
 */
package melvetix.android.strains.explore.grox

import melvetix.android.state.SapphireStore

class StrainExploreStore : SapphireStore<StrainExploreState>(StrainExploreState())
