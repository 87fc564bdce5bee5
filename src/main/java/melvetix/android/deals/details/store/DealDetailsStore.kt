/*
 * Holds DealDetailsState for one fragment scope, starting from NONE before any load.
 */
package melvetix.android.deals.details.store

import melvetix.android.core.FragmentSingleton
import melvetix.android.state.SapphireStore

@FragmentSingleton
class DealDetailsStore : SapphireStore<DealDetailsState>(DealDetailsState.NONE)
