/*
 * Maps the open-status payload to the domain model, or to null if either part is missing.
 */
@file:JvmName("DispensnaryOpenStatusDTOKt")

package melvetix.mobile.networking.models.common.dispensary

import kotlinx.datetime.TimeZone
import melvetix.mobile.models.dispensary.DispensaryOpenStatus

fun DispensnaryOpenStatusDTO.toDispensaryOpenStatus(timeZone: TimeZone) : DispensaryOpenStatus? {
    val open = isOpen ?: return null
    // Also null when the change time converts to null for this time zone.
    val sca = statusChangeAt?.toDispensaryStatusChangeAt(timeZone) ?: return null

    return DispensaryOpenStatus(open, sca)
}
