/*
 * Emits form states only when the street address text differs from the previous emission.
 */
@file:JvmName("DeliveryAddressFormStateKt")

package melvetix.android.delivery.address

import io.reactivex.Observable

fun Observable<DeliveryAddressFormState>.onStreetAddressFieldChanged(): Observable<DeliveryAddressFormState> =
    distinctUntilChanged { state -> state.streetAddressField }
