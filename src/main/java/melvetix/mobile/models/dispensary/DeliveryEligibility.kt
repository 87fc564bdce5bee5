/*
 * Groups a delivery yes/no result with its violations and an optional service area.
 */
package melvetix.mobile.models.dispensary

data class DeliveryEligibility(
	val result: Boolean,
	val violations: List<DeliveryViolation>,
	val deliveryServiceArea: DeliveryServiceArea?
)
