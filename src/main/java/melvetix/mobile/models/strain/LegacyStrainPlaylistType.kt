/*
 * Playlist types parsed by exact match, so "Static" gives null, unlike the lowercasing parsers.
 */
package melvetix.mobile.models.strain

enum class LegacyStrainPlaylistType(val value: String) {
  STATIC("static"),
  DYNAMIC("dynamic");

  companion object {
    fun parse(str: String): LegacyStrainPlaylistType? = entries.find { it.value == str }
  }
}
