/*
 * Wraps a list of pickup errors in an exception whose message joins their raw messages with
 * spaces; an empty list gives an empty message. It can also turn the errors into user-facing text
 * through string resources.
 */
package melvetix.android.core.network

import melvetix.android.core.ResourceProvider

public class PickupApiException(public val errors: List<PickupApiError>) : RuntimeException(errors.joinToString(" ") { it.message }) {

    // Returns null for an empty list, otherwise one line per error joined by newlines. For
    // example, [CartError, Runtime("out of stock")] gives the cart string, a newline, then "Out of
    // stock".
    public fun getErrorMessage(resourceProvider: ResourceProvider): String? {
        return if (errors.isNotEmpty()) {
            errors.joinToString(separator = "\n") { error ->
                getErrorMessage(resourceProvider, error)
            }
        } else {
            null
        }
    }

    private fun getErrorMessage(resourceProvider: ResourceProvider, error: PickupApiError): String {
        // Only ItemNotAvailable and Runtime show their own message, and Runtime's is capitalized
        // first. Unknown falls through to else.
        return when (error) {
            is PickupApiError.DispensaryUnavailable -> resourceProvider.getString(R.string.pickup_error_dispensary_unavailable)
            is PickupApiError.CartError -> resourceProvider.getString(R.string.pickup_error_cart)
            is PickupApiError.CartMismatch -> resourceProvider.getString(R.string.pickup_error_mismatch_cart)
            is PickupApiError.InvalidRequest -> resourceProvider.getString(R.string.pickup_error_invalid_request)
            is PickupApiError.ItemNotAvailable -> error.message
            is PickupApiError.Runtime -> error.message.replaceFirstChar { it.uppercase() }
            else -> resourceProvider.getString(R.string.pickup_error_unknown)
        }
    }

}
