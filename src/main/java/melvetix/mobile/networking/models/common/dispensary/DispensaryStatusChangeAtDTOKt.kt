/*
 * Turns a raw status-change record into the app model, or returns null when the record lacks a
 * field or its type string is blank or not recognized.
 */
package melvetix.mobile.networking.models.common.dispensary

import kotlinx.datetime.TimeZone
import melvetix.mobile.models.dispensary.DispensaryStatusChangeAt
import melvetix.mobile.models.dispensary.DispensaryStatusChangeType

fun DispensaryStatusChangeAtDTO.toDispensaryStatusChangeAt(timeZone: TimeZone): DispensaryStatusChangeAt? {
  if (type.isNullOrBlank()) return null
  if (day == null || time == null) return null

  // A null from parse drops the whole entry instead of failing the conversion.
  val statusType = DispensaryStatusChangeType.parse(type) ?: return null

  return DispensaryStatusChangeAt(
    day = day!!,
    type = statusType,
    time = time!!,
    timeZone = timeZone
  )
}
