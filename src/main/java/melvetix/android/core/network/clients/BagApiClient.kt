/*
 * Fetches and updates the user's pickup cart through the reservation API. Each call runs on the IO
 * scheduler, flattens the response and converts it into a Cart model. A PickupApiException is sent
 * to crash reporting. getCart also recovers from a 404 by emitting an empty Cart; any other error
 * is logged through ignoreBagNotFound and passed on.
 */
package melvetix.android.core.network.clients

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import melvetix.android.core.network.PickupApiException
import melvetix.android.core.network.apis.ReservationApi
import melvetix.android.core.network.model.ordering.toCart
import melvetix.android.core.network.model.pickup.CartItemBodyDTO
import melvetix.android.core.network.model.pickup.CartItemWriteDTO
import melvetix.android.core.network.model.pickup.flatten
import melvetix.android.core.reporting.crash.CrashReporting
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.menu.MenuItemVariant
import melvetix.mobile.models.menu.MenuType
import melvetix.mobile.models.ordering.Cart
import retrofit2.HttpException

class BagApiClient(
    private val reservationApi: ReservationApi
) {

    fun getCart(): Observable<Cart> {
        return reservationApi.getCart()
            .subscribeOn(Schedulers.io())
            .map { it.flatten() }
            .map { it.toCart() }
            .doOnError { logPickupApiException(it) }
            .onErrorResumeNext(Function { ignoreBagNotFound(it) })
    }

    /**
     * Always adds one unit of the chosen variant; replaceCart is sent as forceUpdate. Unlike
     * getCart, a 404 here reaches the caller as an error.
     */
    fun addToCart(menuItem: MenuItem, variant: MenuItemVariant, replaceCart: Boolean): Single<Cart> {
        val menuItemId = menuItem.id
        val quantity = 1

        val body = CartItemBodyDTO(
            CartItemWriteDTO(
                menuItemId = menuItemId,
                variantId = variant.id,
                packagePrice = variant.price,
                packageSize = variant.size.value.toString(),
                packageUnit = variant.size.unit,
                quantity = quantity,
                medical = (variant.menuType == MenuType.MEDICAL)
            ),
            forceUpdate = replaceCart
        )

        return reservationApi.addToCart(body)
            .subscribeOn(Schedulers.io())
            .map { it.flatten() }
            .map { it.toCart() }
            .doOnError { logPickupApiException(it) }
    }

    /**
     * Errors of any other type are not logged here.
     */
    private fun logPickupApiException(error: Throwable) {
        if (error is PickupApiException) {
            CrashReporting.logException(error)
        }
    }

    // A missing bag (404) is treated as an empty cart.
    private fun ignoreBagNotFound(throwable: Throwable): Observable<Cart> {
        // For example, an HTTP 404 becomes a single empty Cart and the stream completes normally,
        // while an HTTP 500 is logged and re-emitted.
        if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_NOT_FOUND) {
            return Observable.just(Cart())
        }

        CrashReporting.logException(throwable)
        return Observable.error(throwable)
    }

}
