/*
 * An ad schedule id and a list of ad entries, both possibly null.
 */
package melvetix.android.core.network.model.video.advertising

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VideoAdvertisingDTO(
  public val adscheduleid: String?,
  public val schedule: List<VideoAdvertisementDTO>?
)
