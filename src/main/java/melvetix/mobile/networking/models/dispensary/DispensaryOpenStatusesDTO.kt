/*
 * Wire form grouping the store, delivery and pickup statuses, each of which may be null.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class DispensaryOpenStatusesDTO(
    val store: DispensaryOpenStatusDTO?,
    val delivery: DispensaryOpenStatusDTO?,
    val pickup: DispensaryOpenStatusDTO?
)
