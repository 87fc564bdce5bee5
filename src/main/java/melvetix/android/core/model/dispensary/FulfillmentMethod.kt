/*
 * Enumerates two fulfillment choices, PICKUP and DELIVERY, with no further data or behavior.
 */
package melvetix.android.core.model.dispensary

enum class FulfillmentMethod {
  PICKUP,
  DELIVERY
}
