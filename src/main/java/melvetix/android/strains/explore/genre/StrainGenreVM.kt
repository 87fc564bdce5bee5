package melvetix.android.strains.explore.genre

import melvetix.android.core.model.strain.StrainGenre
import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel

/**
 * View-model for a strain genre group.
 *
 * A strain genre VM is composed of child-VMs of type [StrainPlaylistVM], sorted by position.
 */
data class StrainGenreVM(val genre: StrainGenre) : MappingModel<StrainGenreVM>, AnalyticalVM {

  override val analyticsPayload = AnalyticsPayloadV2(
    name = "strain_genre",
    params = mutableMapOf("id" to genre.id)
  )

  // -- UI state.

  val title = genre.name
  val description = genre.description

  // -- Children.

  val playlistVMs = genre.playlists
    .sortedBy { it.position }
    .map(::StrainPlaylistVM)

// -- Mapping model.

  override fun areItemsTheSame(otherItem: StrainGenreVM): Boolean {
    // Identity is the genre id alone, so a genre whose name or playlists changed is updated in
    // place rather than removed and re-inserted.
    return genre.id == otherItem.genre.id
  }

  override fun areContentsTheSame(otherItem: StrainGenreVM): Boolean {
    // Any difference in the genre, as judged by its equals, marks the row changed and rebinds it.
    return genre == otherItem.genre
  }
}
