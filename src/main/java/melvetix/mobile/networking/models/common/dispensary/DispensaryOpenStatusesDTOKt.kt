/*
 * Maps the serialized open-statuses holder to the app model, converting each present status with
 * the same time zone and keeping each absent one null.
 */
package melvetix.mobile.networking.models.common.dispensary

import kotlinx.datetime.TimeZone
import melvetix.mobile.models.dispensary.DispensaryOpenStatuses

fun DispensaryOpenStatusesDTO.toDispensaryOpenStatuses(timeZone: TimeZone): DispensaryOpenStatuses {
  return DispensaryOpenStatuses(
    store = store?.let {
      it.toDispensaryOpenStatus(timeZone)
    },
    delivery = delivery?.let {
      it.toDispensaryOpenStatus(timeZone)
    },
    pickup = pickup?.let {
      it.toDispensaryOpenStatus(timeZone)
    }
  )
}
