/*
 * One track entry of a video from JSON, each property nullable.
 */
package melvetix.android.core.network.model.video

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VideoTrackDTO(
  public val file: String?,
  public val kind: String?,
  public val label: String?,
)
