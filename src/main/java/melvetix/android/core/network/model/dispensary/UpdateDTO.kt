package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

/**
 * id and dispensaryName have no default, so parsing fails when either is missing or null.
 */
@JsonClass(generateAdapter = true)
public data class UpdateDTO(
  var id: Long,
  var title: String?,
  var content: String?,
  var link: String?,
  var postedOn: ZonedDateTime?,
  var lastModified: ZonedDateTime?,
  var dispensaryLogo: String?,
  var dispensaryName: String,
  var dispensarySlug: String?,
)
