/*
 * Opens a menu item on the web menu and passes along an encoded form of the user's latest delivery
 * address. addToCartOnWeb subscribes to the token Single from getDeliveryAddressToken and
 * navigates on success. The token lookup turns its own failures into an empty string, so a missing
 * or unencodable address does not stop navigation.
 */
package melvetix.android.ordering

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import melvetix.android.core.ActivitySingleton
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.network.clients.WebApiClient
import melvetix.android.database.UserDeliveryAddressDataSource
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.menu.MenuType

@ActivitySingleton
class AddToCartService @Inject constructor(
    private val localeProvider: LocaleProvider,
    private val navigator: Navigator,
    private val userDeliveryAddressDataSource: UserDeliveryAddressDataSource,
    private val webApiClient: WebApiClient
) {
    /**
     * The caller owns the returned Disposable; errors reaching onError are only logged, and no
     * navigation happens for them.
     */
    fun addToCartOnWeb(
        menuItemId: Long,
        dispensarySlug: String,
        variantId: Long? = null,
        menuType: MenuType? = null
    ): Disposable = getDeliveryAddressToken()
        .subscribeBy(
            onError = { Logger.error("Failed to add to cart on web", it) },
            onSuccess = {
                navigator.navigateTo(
                    NavigationRequest.WebMenuItem(
                        dispensarySlug = dispensarySlug,
                        menuItemId = menuItemId,
                        variantId = variantId,
                        menuType = menuType,
                        addressToken = it
                    )
                )
            }
        )

    private fun getDeliveryAddressToken(): Single<String> {
        val latestDeliveryAddress = userDeliveryAddressDataSource.getLatestDeliveryAddress()

        // Any error from reading the address or encoding it becomes an empty string, so navigation
        // still happens with an empty addressToken.
        return latestDeliveryAddress
            .flatMapSingle { webApiClient.encodeDeliveryAddress(it) }
            .onErrorReturnItem("")
    }
}
