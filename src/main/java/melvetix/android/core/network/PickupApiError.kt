/*
 * Lists the kinds of pickup failure, each carrying a message; Unknown is a single object with a
 * fixed message. PickupApiException turns each kind into display text.
 */
package melvetix.android.core.network

public sealed class PickupApiError(public val message: String) {
    public class CartError(message: String) : PickupApiError(message)
    public class CartMismatch(message: String) : PickupApiError(message)
    public class DispensaryUnavailable(message: String) : PickupApiError(message)
    public class InvalidRequest(message: String) : PickupApiError(message)
    public class ItemNotAvailable(message: String) : PickupApiError(message)
    public class Runtime(message: String) : PickupApiError(message)
    public object Unknown : PickupApiError("Unknown error")
}
