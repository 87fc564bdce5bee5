/*
 * Provides items for the explore screen. CanadaDisclaimer reuses the shared legalDisclaimer item
 * lambda. MelvetixClassicsSection lays the classic playlists out as a horizontally scrolling row
 * of cards, and each card passes its playlist to onPlayListSelected when clicked.
 */
package melvetix.android.strains.explore.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import melvetix.android.strains.explore.viewModel.MelvetixClassicStrainPlaylistViewModel
import melvetix.android.ui.botanic.compose.BotanicCard
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.mobile.models.strain.StrainPlaylist

/** The Canadian legal disclaimer item. */
@Composable
internal fun LazyItemScope.CanadaDisclaimer() = legalDisclaimer()

/** One card a classic playlist: its strain type icon, when it has one, and its name. */
@Composable
internal fun MelvetixClassicsSection(
  classics: List<MelvetixClassicStrainPlaylistViewModel>,
  onPlayListSelected: (StrainPlaylist) -> Unit,
) {
  LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
    // One card for each view model, in list order; an empty list gives an empty row.
    items(classics) { classic ->
      BotanicCard(onClick = { onPlayListSelected(classic.playlist) }) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
          // getIcon yields a drawable id or null; with null the row holds only the name.
          classic.getIcon()?.let {
            // Null content description, since the name beside it labels the card. The 4dp end
            // padding falls inside the 24dp size, so the icon is drawn about 20dp wide.
            Image(painterResource(it), null, Modifier.size(24.dp).padding(end = 4.dp))
          }
          BotanicText(text = classic.getName())
        }
      }
    }
  }
}
