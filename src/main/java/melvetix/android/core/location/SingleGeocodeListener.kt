package melvetix.android.core.location

import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi
import io.reactivex.SingleEmitter

/**
 * Forwards a geocoding result to a single emitter: onGeocode (success) or onError (failure).
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
internal class SingleGeocodeListener(
    private val emitter: SingleEmitter<List<Address>>
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: List<Address>) {
        emitter.onSuccess(addresses)
    }

    /**
     * tryOnError drops the error if the emitter is disposed instead of raising it. A null
     * errorMessage gives an exception with no message.
     */
    override fun onError(errorMessage: String?) {
        emitter.tryOnError(RuntimeException(errorMessage))
    }
}
