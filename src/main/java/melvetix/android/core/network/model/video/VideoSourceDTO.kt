/*
 * One video source read from JSON; every property is nullable, so absent keys become null.
 */
package melvetix.android.core.network.model.video

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VideoSourceDTO(
  public val file: String?,
  public val width: Int?,
  public val height: Int?,
  public val type: String?,
  public val label: String?,
)
