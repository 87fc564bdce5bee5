/*
 * Builds the domain open status from its payload, converting the status-change time using the time
 * zone supplied by the caller.
 */
package melvetix.mobile.networking.models.common.dispensary

import kotlinx.datetime.TimeZone
import melvetix.mobile.models.dispensary.DispensaryOpenStatus

public fun DispensaryOpenStatusDTO.toDispensaryOpenStatus(
    timeZone: TimeZone
): DispensaryOpenStatus? {
    // A missing open flag, a missing change time, or a change time that fails conversion yields
    // null. Only isOpen24Hours has a default, which is false.
    val isOpen = isOpen ?: return null
    val statusChangeAt = statusChangeAt ?: return null
    val dispensaryStatusChangeAt = statusChangeAt.toDispensaryStatusChangeAt(timeZone) ?: return null

    return DispensaryOpenStatus(
        isOpen,
        dispensaryStatusChangeAt,
        isOpen24Hours ?: false
    )
}
