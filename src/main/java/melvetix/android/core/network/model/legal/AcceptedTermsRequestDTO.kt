/*
 * Moshi-serialized request naming an accepted terms version, with optional user id and username
 * defaulting to null.
 */
package melvetix.android.core.network.model.legal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AcceptedTermsRequestDTO(
  val acceptedVersion: Int?,
  val userId: String? = null,
  val username: String? = null,
)
