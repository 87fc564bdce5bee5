/*
 * Wraps a strain playlist for display, exposing its name and an icon resource found from the
 * playlist slug, which may be null.
 */
package melvetix.android.strains.explore.viewModel

import melvetix.android.ui.strain.common.StrainTypeIcon
import melvetix.mobile.models.strain.StrainPlaylist

class MelvetixClassicStrainPlaylistViewModel(val playlist: StrainPlaylist) {
    fun getName(): String = playlist.name
    fun getIcon(): Int? = StrainTypeIcon.getIconResId(playlist.slug)
}
