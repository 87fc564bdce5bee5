package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

/**
 * Represents the delivery eligibility response from the backend.
 *
 * - `result: Boolean` —
 *   Whether delivery is allowed; defaults to `false` when absent.
 *
 * - `violations: List<DeliveryViolationDTO>` —
 *   Rules reported by the backend; defaults to an empty list when absent.
 *
 * - `deliveryServiceArea: DeliveryServiceAreaDTO?` —
 *   Delivery-service details for the location, or `null` when absent.
 */
@Serializable
data class DeliveryEligibilityDTO(
    val result: Boolean = false,
    val violations: List<DeliveryViolationDTO> = listOf(),
    val deliveryServiceArea: DeliveryServiceAreaDTO? = null
)
