/*
 * Wraps one StrainPlaylist for the carousel, giving the view holder its image URL and name, giving
 * analytics its id and slug, and supplying the list's diff checks.
 */
package melvetix.android.strains.explore.genre

import melvetix.android.core.model.strain.StrainPlaylist
import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel

/**
 * ViewModel for a single playlist inside a [StrainGenreVM].
 */
data class StrainPlaylistVM(val playlist: StrainPlaylist) :
  MappingModel<StrainPlaylistVM>,
  AnalyticalVM {

  override val analyticsPayload = AnalyticsPayloadV2(
    name = "strain_playlist",
    params = mutableMapOf(
      "id" to playlist.id,
      "slug" to playlist.slug
    )
  )

  // Getters.

  val imageUrl: String? = playlist.imageUrl
  val name: String? = playlist.name

// -- Mapping model.

  override fun areItemsTheSame(otherItem: StrainPlaylistVM): Boolean {
    // Identity is the playlist id alone, so an updated playlist with the same id counts as the
    // same item and is only rebound if its contents differ.
    return playlist.id == otherItem.playlist.id
  }

  override fun areContentsTheSame(otherItem: StrainPlaylistVM): Boolean {
    return playlist == otherItem.playlist
  }
}
