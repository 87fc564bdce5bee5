/*
 * Derives display fields from a StrainGenre: its name, its description, and each playlist wrapped
 * in a playlist view model.
 */
package melvetix.android.strains.explore.viewModel

import melvetix.mobile.models.strain.StrainGenre

class MelvetixClassicViewModel(val genre: StrainGenre) {
  val title: String = genre.name
  val description: String = genre.description
  val playlists: List<MelvetixClassicStrainPlaylistViewModel> =
      genre.playlists.map { MelvetixClassicStrainPlaylistViewModel(it) }
}
