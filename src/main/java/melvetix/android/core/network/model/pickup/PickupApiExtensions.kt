/*
 * Turns server error payloads into PickupApiError values and unwraps response envelopes, throwing
 * PickupApiException whenever an errors list is present. Errors are classified by exact title, and
 * for the two cart titles a substring of the detail picks the case.
 */
package melvetix.android.core.network.model.pickup

import melvetix.android.core.network.PickupApiError
import melvetix.android.core.network.PickupApiException
import melvetix.android.core.network.model.ordering.CartDTO
import melvetix.android.core.network.model.ordering.CartResponseBodyDTO

private const val RUNTIME_ERROR = "RuntimeError"
private const val INVALID_REQUEST_ERROR = "ApplicationController::InvalidRequest"
private const val ITEM_UNAVAILABLE_ERROR = "CartItemService::Errors::ItemUnavailableError"
private const val INVALID_CART_ERROR = "CartItemService::Errors::InvalidCartError"
private const val RESERVATION_INVALID_CART_ERROR = "ReservationService::InvalidCartError"

private fun PickupApiErrorDTO.toPickupApiError(): PickupApiError {
  val errorTitle = title.orEmpty()
  val errorDetail = detail.orEmpty()
  // A null title and a null detail both become "", so the message is at least ": ", for example
  // "RuntimeError: boom"; the Runtime and ItemNotAvailable cases receive only the detail.
  val message = "$errorTitle: $errorDetail"

  // Any title not matched below becomes Unknown, and its text is discarded.
  return when (errorTitle) {
    RUNTIME_ERROR -> PickupApiError.Runtime(errorDetail)
    INVALID_REQUEST_ERROR -> PickupApiError.InvalidRequest(message)
    ITEM_UNAVAILABLE_ERROR -> PickupApiError.ItemNotAvailable(errorDetail)
    // For example, a detail that contains "dispensary_unavailable" gives DispensaryUnavailable,
    // and any other detail under this title gives CartError.
    RESERVATION_INVALID_CART_ERROR -> if ("dispensary_unavailable" in errorDetail) {
      PickupApiError.DispensaryUnavailable(message)
    } else PickupApiError.CartError(message)
    INVALID_CART_ERROR -> if ("cart_mismatch_error" in errorDetail) {
      PickupApiError.CartMismatch(message)
    } else PickupApiError.CartError(message)
    else -> PickupApiError.Unknown
  }
}

fun List<PickupApiErrorDTO>.toPickupApiErrors() = map { it.toPickupApiError() }

fun <T> PickupApiResponseDTO<T>.flatten(): T {
  // Any non-null errors list throws, even an empty one and even when data is present, so errors
  // take precedence over data.
  errors?.toPickupApiErrors()?.let { throw PickupApiException(it) }
  // error() throws IllegalStateException when the payload is absent and there are no errors.
  return data ?: error("Response data is null")
}

fun CartResponseBodyDTO.flatten(): CartDTO {
  // Same rule as above: errors throw first, and a missing cart throws IllegalStateException.
  errors?.toPickupApiErrors()?.let { throw PickupApiException(it)  }
  return cart ?: error("Response data is null")
}
