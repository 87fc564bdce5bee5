/*
 * Exposes cart store state as display streams and changes the cart through the bag API. initialize
 * runs the load command against the store, and addToCart writes the cart returned by the server
 * back into the store. Each getter observes store state and skips emissions until its own slice
 * changes. It then maps that slice into a display model or string, and the summary and dispensary
 * streams are delivered on the main thread.
 */
package melvetix.android.ordering

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import javax.inject.Singleton

import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.network.clients.BagApiClient
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.ordering.commands.LoadCartCommand
import melvetix.android.pickup.common.CartItemViewModel
import melvetix.android.state.run
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuItemVariant
import melvetix.mobile.models.ordering.Cart
import melvetix.mobile.models.ordering.totalItemCount

@Singleton
class CartViewModel(
  private val cartStore: CartStore,
  private val cartApiClient: BagApiClient,
  private val resourceProvider: ResourceProvider,
  private val localeProvider: LocaleProvider
) {

  /**
   * The caller owns the returned Disposable and must dispose it to stop the load command.
   */
  fun initialize(): Disposable =
    cartStore.run(LoadCartCommand(cartApiClient))

  fun addToCart(
    menuItem: MenuItem,
    variant: MenuItemVariant,
    replaceCart: Boolean = false
  ): Single<Cart> {
    // The store is updated only when the API call succeeds. On error nothing is dispatched and the
    // error reaches the subscriber.
    return cartApiClient.addToCart(menuItem, variant, replaceCart)
      .doOnSuccess {
        cartStore.dispatch(
          CartState.setCartAction(cart = it)
        )
      }
  }

  fun getAddedCartItem(): Observable<CartItemViewModel> {
    // Re-emits only when addedToCart changes. A null value yields an empty Observable, so
    // subscribers see only real additions.
    return cartStore.observeState()
      .distinctUntilChanged { it.addedToCart }
      .flatMap {
        it.addedToCart?.let {
          Observable.just(CartItemViewModel(cartItem = it, resourceProvider = resourceProvider))
        } ?: Observable.empty()
      }
  }

  fun getShortSummary(): Observable<String> {
    return cartStore.observeState()
      .distinctUntilChanged {
        it.data
      }
      .map {
        // totalItemCount is passed twice: first to pick the plural form, then as a format argument
        // next to the dispensary name. For example, 3 items selects the plural form and formats it
        // with 3 and the name.
        resourceProvider.getQuantityString(
          R.plurals.atb_error_cart_mismatch_exiting_bag_summary,
          it.data.totalItemCount,
          it.data.totalItemCount,
          it.data.dispensary.name
        )
      }
      .observeOnMainThread()
  }

  fun getDispensary(): Observable<DispensaryDisplayModel> {
    // Rebuilds the display model only when the dispensary changes, not on every cart edit.
    return cartStore.observeState()
      .distinctUntilChanged {
        it.data.dispensary
      }
      .map {
        DispensaryDisplayModel(
          dispensary = it.data.dispensary,
          resourceProvider = resourceProvider,
          localeProvider = localeProvider
        )
      }
      .observeOnMainThread()
  }
}
