/*
 * Holds one deal as decoded from JSON. Every field is nullable, so a key missing from the payload
 * stays null.
 */
package melvetix.android.core.network.model.home

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class HomeDealDTO(
  val details: String?,
  val endDate: ZonedDateTime?,
  val finePrint: String?,
  val id: String?,
  val imageUrl: String?,
  val startDate: ZonedDateTime?,
  val storeId: Int?,
  val storeSlug: String?,
  val strainId: Int?,
  val title: String?,
)
