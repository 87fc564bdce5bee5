/*
 * Maps the store, delivery and pickup statuses with one shared time zone; a null or incomplete
 * channel becomes null alone, leaving the others intact.
 */
@file:JvmName("DispensaryOpenStatusesDTOKt")

package melvetix.mobile.networking.models.dispensary

import kotlinx.datetime.TimeZone

import melvetix.mobile.models.dispensary.DispensaryOpenStatuses

fun DispensaryOpenStatusesDTO.toDispensaryOpenStatuses(
    zone: TimeZone
) = DispensaryOpenStatuses(
        store = store?.toDispensaryOpenStatus(zone),
        delivery = delivery?.toDispensaryOpenStatus(zone),
        pickup = pickup?.toDispensaryOpenStatus(zone)
    )
