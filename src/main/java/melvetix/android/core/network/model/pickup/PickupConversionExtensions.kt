/*
 * Maps a dispensary DTO to the domain Dispensary, putting empty strings in place of missing text
 * and -1 in place of a missing id.
 */
package melvetix.android.core.network.model.pickup

import java.time.ZoneId
import kotlinx.datetime.toKotlinTimeZone
import melvetix.android.core.ext.toZoneId
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.dispensary.Dispensary

fun DispensaryDataDTO.toDispensary(): Dispensary {
  // With no timeZone, the device's default zone is used, and that same zone drives both the
  // timeZone field and the schedule conversion.
  val zoneId = timeZone?.toZoneId() ?: ZoneId.systemDefault()
  return Dispensary(
    id = id ?: -1,
    slug = slug.orEmpty(),
    name = name.orEmpty(),
    about = description.orEmpty(),
    address = Address(
      address1 = address1.orEmpty(),
      address2 = address2.orEmpty(),
      city = city.orEmpty(),
      state = state.orEmpty(),
      postalCode = zip.orEmpty()
    ),
    phone = phone.orEmpty(),
    timeZone = zoneId.toKotlinTimeZone(),
    schedule = schedule?.weekly?.toSchedule(zoneId),
    tagline = tagLine.orEmpty(),
    coverImage = coverPhotoUrl.orEmpty(),
    logoImage = logoUrl.orEmpty()
  )
}
