package melvetix.android.ordering

import melvetix.android.state.SapphireStore

/**
 * Starts from a default CartState unless the caller passes another initial state.
 */
class CartStore(state: CartState = CartState()) : SapphireStore<CartState>(state)
