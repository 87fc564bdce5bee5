/*
 * Wraps any Throwable in one of four ViewError subclasses chosen by its runtime type, keeping the
 * original as source so UI code can branch on the kind of error.
 */
package melvetix.android.core.ui.common

import melvetix.android.core.location.v2.LocationService
import retrofit2.HttpException
import java.io.IOException

sealed class ViewError {

  class Network(val source: Throwable) : ViewError()
  class Http(val source: Throwable) : ViewError()
  class LocationUnavailable(val source: Throwable) : ViewError()
  class Unknown(val source: Throwable) : ViewError()

  companion object {
    /**
     * The checks run in order, and a throwable that matches none of the first three becomes
     * Unknown.
     */
    fun from(exception: Throwable): ViewError = when (exception) {
      is IOException -> Network(exception)
      is HttpException -> Http(exception)
      is LocationService.Error.LocationUnavailable -> LocationUnavailable(exception)
      else -> Unknown(exception)
    }
  }
}

/**
 * Maps a [Throwable] into a [ViewError].
 */
fun Throwable.toViewError(): ViewError = ViewError.from(this)
