/*
 * Store for delivery list state, starting from a default DeliveryListState.
 */
package melvetix.android.delivery

import melvetix.android.state.SapphireStore

class DeliveryListStore : SapphireStore<DeliveryListState>(DeliveryListState())
