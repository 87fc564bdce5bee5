/*
 * Exposes a strain genre's name, description and playlists as properties, each read once when the
 * view model is built.
 */
package melvetix.android.strains.explore.viewModel

import melvetix.mobile.models.strain.StrainGenre

class StrainGenreViewModel(val genre: StrainGenre) {
    val title = genre.name
    val description = genre.description
    val playlists = genre.playlists
}
