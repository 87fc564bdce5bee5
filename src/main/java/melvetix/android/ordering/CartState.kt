/*
 * Holds the cart's load state, the loaded Cart and the most recently added item, which is null by
 * default. The companion builds state-transforming functions that each replace one field through
 * copy.
 */
package melvetix.android.ordering

import melvetix.android.state.LoadState
import melvetix.android.state.SapphireLoadableState
import melvetix.mobile.models.ordering.Cart
import melvetix.mobile.models.ordering.CartItem

data class CartState(
    override val loadState: LoadState = LoadState.Init,
    override val data: Cart = Cart(),
    val addedToCart: CartItem? = null
) : SapphireLoadableState<Cart> {

    /**
     * Keeps addedToCart while replacing the load state and cart.
     */
    override fun newState(loadState: LoadState, data: Cart): SapphireLoadableState<Cart> =
        copy(loadState = loadState, data = data)

    companion object {
        fun setCartAction(cart: Cart): (CartState) -> CartState =
            { it.copy(data = cart) }

        fun setAddedToCartAction(cartItem: CartItem?): (CartState) -> CartState =
            { it.copy(addedToCart = cartItem) }
    }
}
