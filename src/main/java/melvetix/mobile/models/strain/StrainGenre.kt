/*
 * Plain genre record with its playlists; unlike effects and flavors, not serializable.
 */
package melvetix.mobile.models.strain

data class StrainGenre(
  val id: Long,
  val name: String,
  val description: String,
  val position: Int,
  val playlists: List<StrainPlaylist>,
)
