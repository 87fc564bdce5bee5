/*
 * Store for OrderDetailsState, seeded with its default initial state.
 */
package melvetix.android.ordering.details

import melvetix.android.state.SapphireStore

class OrderDetailsStore : SapphireStore<OrderDetailsState>(OrderDetailsState()) {
}
