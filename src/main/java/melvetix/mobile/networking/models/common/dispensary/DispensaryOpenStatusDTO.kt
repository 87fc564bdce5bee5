/*
 * Serializable open-status payload. All fields are optional and default to null when their key is
 * absent.
 */
package melvetix.mobile.networking.models.common.dispensary

import kotlinx.serialization.Serializable

@Serializable
public data class DispensaryOpenStatusDTO(
    val isOpen: Boolean? = null,
    val statusChangeAt: DispensaryStatusChangeAtDTO? = null,
    val isOpen24Hours: Boolean? = null,
)
