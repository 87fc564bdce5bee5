/*
 * Turns the suspending WebApi call into an RxJava Single that sends only the address's placeId.
 */
package melvetix.android.core.network.clients

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.core.network.apis.WebApi
import melvetix.android.core.network.model.EncodeDeliveryAddressDTO

/**
 * Wrapper around WebApi
 */
class WebApiClient(
    private val webApi: WebApi,
) {
    fun encodeDeliveryAddress(address: UserDeliveryAddress): Single<String> {
        val body = EncodeDeliveryAddressDTO(address.placeId)
        // rxSingle makes no call until something subscribes. An exception thrown by the call
        // becomes the Single's error.
        return rxSingle { webApi.encodeDeliveryAddress(body) }
    }
}
