/*
 * Pageable store for the deals screen, starting from a default DealsScreenState.
 */
package melvetix.android.deals.v3.state

import melvetix.android.state.SapphirePageableStore

class DealsScreenStore : SapphirePageableStore<DealsScreenState>(initialState = DealsScreenState())
