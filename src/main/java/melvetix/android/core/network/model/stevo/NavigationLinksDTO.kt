/*
 * Holds four optional link strings, and each one defaults to null when its key is absent from the
 * JSON.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NavigationLinksDTO(
  public val first: String? = null,
  public val last: String? = null,
  public val next: String? = null,
  public val previous: String? = null,
)
