/*
 * Wire form of one open status; every field defaults to null, so absent keys still decode.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class DispensaryOpenStatusDTO(
    val isOpen: Boolean? = null,
    val statusChangeAt: DispensaryStatusChangeAtDTO? = null,
    val isOpen24Hours: Boolean? = null
)
