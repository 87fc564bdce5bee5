/*
 * Maps a status-change DTO to the domain model in the given zone, yielding null whenever a field
 * is missing.
 */
@file:JvmName("DispensaryStatusChangeAtDTOKt")

package melvetix.mobile.networking.models.dispensary

import kotlinx.datetime.TimeZone
import melvetix.mobile.models.dispensary.DispensaryStatusChangeAt
import melvetix.mobile.models.dispensary.DispensaryStatusChangeType

public fun DispensaryStatusChangeAtDTO.toDispensaryStatusChangeAt(
  zone: TimeZone,
): DispensaryStatusChangeAt? {
  if (this.type.isNullOrBlank()) return null
  if (this.day == null || this.time == null) return null

  // An unparseable type also yields null, through the inline return.
  return DispensaryStatusChangeAt(
    DispensaryStatusChangeType.parse(this.type) ?: return null,
    this.day,
    this.time,
    zone,
  )
}
