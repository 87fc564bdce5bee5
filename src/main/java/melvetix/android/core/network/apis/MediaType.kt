/*
 * Enum whose string form is its lowercase name, so MEDIA becomes "media".
 */
package melvetix.android.core.network.apis

import java.util.Locale

enum class MediaType {
  MEDIA;

  override fun toString(): String {
    return name.lowercase(Locale.US)
  }
}
