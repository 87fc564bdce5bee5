/*
 * Converts a decoded open status to the domain model, or returns null when the open flag or the
 * change time is missing.
 */
@file:JvmName("DispensaryOpenStatusDTOKt")

package melvetix.mobile.networking.models.dispensary

import kotlinx.datetime.TimeZone

import melvetix.mobile.models.dispensary.DispensaryOpenStatus

fun DispensaryOpenStatusDTO.toDispensaryOpenStatus(
    zone: TimeZone
): DispensaryOpenStatus? {
    val isOpen = isOpen ?: return null

    // Null here covers both an absent field and a conversion that yields null.
    val changeAt = statusChangeAt?.let {
        it.toDispensaryStatusChangeAt(zone)
    } ?: return null

    return DispensaryOpenStatus(
        isOpen = isOpen,
        statusChangeAt = changeAt,
        isOpen24Hours = isOpen24Hours ?: false,
    )
}
