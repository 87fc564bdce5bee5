/*
 * Moshi-decoded terms of use whose text, version and country may each be null.
 */
package melvetix.android.core.network.model.legal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TermsDTO(
  val termsOfUseText: String?,
  val version: Int?,
  val country: String?,
)
