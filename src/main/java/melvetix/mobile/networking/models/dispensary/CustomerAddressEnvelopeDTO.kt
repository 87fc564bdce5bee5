package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

/**
 * Envelope DTO wrapping a customer address returned by the server.
 *
 * Expected shape:
 * ```
 * {
 *   "customerAddress": { ... }
 * }
 * ```
 */
@Serializable
data class CustomerAddressEnvelopeDTO(
    val customerAddress: CustomerAddressDTO,
)
