/*
 * Plugs the bag API cart fetch into SapphireLoadCmd as its data source, typed to Cart and
 * CartState.
 */
package melvetix.android.ordering.commands

import io.reactivex.Observable

import melvetix.android.core.network.clients.BagApiClient
import melvetix.android.ordering.CartState
import melvetix.android.state.SapphireLoadCmd
import melvetix.mobile.models.ordering.Cart

class LoadCartCommand(
  private val apiClient: BagApiClient
) : SapphireLoadCmd<Cart, CartState>() {

  override fun loadData(): Observable<Cart> {
    return apiClient.getCart()
  }
}
