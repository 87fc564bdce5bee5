package melvetix.android.delivery.state

/**
 * Where the delivery list location came from; NONE means no location.
 */
enum class DeliveryListLocationSource {
    DELIVERY_ADDRESS,
    APP_LOCATION,
    NONE
}
