/*
 * Serializable open-status payload; each field defaults to null when absent from the input.
 */
package melvetix.mobile.networking.models.common.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class DispensnaryOpenStatusDTO(
    val isOpen : Boolean? = null,
    val statusChangeAt : DispensaryStatusChangeAtDTO? = null,
)
