/*
 * One ad entry with its tag, offset and type, each an optional string.
 */
package melvetix.android.core.network.model.video.advertising

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VideoAdvertisementDTO(
  public val tag: String?,
  public val offset: String?,
  public val type: String?
)
