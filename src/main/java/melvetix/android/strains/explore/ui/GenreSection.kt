/*
 * Renders one genre block: a bold title and a smaller description from the StrainGenreViewModel,
 * followed by a horizontally scrolling row of square playlist cards. GenreSection builds one
 * GenreView for each entry in model.playlists and passes that entry's StrainPlaylist to the
 * caller's callback when the card is tapped. GenreView draws a cropped remote image under a dark
 * gradient, with the playlist name along the bottom.
 */
package melvetix.android.strains.explore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.strains.explore.viewModel.StrainGenreViewModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicCard
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.RemoteImage
import melvetix.mobile.models.strain.StrainPlaylist

@Composable
fun GenreSection(
    model: StrainGenreViewModel,
    onPlayListSelected: (StrainPlaylist) -> Unit
) {
    Column {
        BotanicText(
            text = model.title,
            color = Botanic.Color.charcoal,
            fontSize = Botanic.FontSize.Large,
            fontWeight = FontWeight.W800
        )
        Spacer(modifier = Modifier.height(8.dp))
        BotanicText(
            text = model.description,
            color = Botanic.Color.charcoal,
            fontSize = Botanic.FontSize.Small,
            fontWeight = FontWeight.W400
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Remembering the list state keeps the row's scroll position when the section recomposes;
        // a plain new state would reset it to the first card.
        val state = rememberLazyListState()
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each card's click lambda captures its own playlist, so the single shared callback
            // can tell which card was tapped. If playlists is empty, the row is empty but the
            // title and description still show.
            items(model.playlists) { playlist ->
                GenreView(playlist = playlist) {
                    onPlayListSelected(playlist)
                }
            }
        }
    }
}

@Composable
private fun GenreView(
    playlist: StrainPlaylist,
    onClick: () -> Unit
) {
    // The fixed 225 dp square makes every card the same size whatever the image's dimensions.
    BotanicCard(modifier = Modifier
        .width(225.dp)
        .height(225.dp), elevation = 0.dp, onClick = onClick) {
        Box() {
            RemoteImage(
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithCache {
                        // drawContent runs first so the gradient is painted over the loaded image.
                        // Below the 0.5 stop the color stays fully transparent, and from there it
                        // blends to solid black at the bottom edge.
                        onDrawWithContent {
                            drawContent()
                            // Gradient overlay darkening the lower half of the image
                            drawRect(
                                brush = Brush.verticalGradient(
                                    *arrayOf(
                                        0.5f to Color.Black.copy(alpha = 0.0f),
                                        1.0f to Color.Black
                                    )
                                )
                            )
                        }
                    },
                request = RemoteImageLoaderRequest(
                    url = playlist.imageUrl,
                    params = ImageCdnParams(fit = ImageCdnParams.Fit.CROP)
                )
            )
            // The name is placed at the bottom in white, where the gradient is darkest, so the
            // text stays readable over any image.
            BotanicText(
                text = playlist.name,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(8.dp),
                color = Botanic.Color.melvetixWhite,
                fontSize = Botanic.FontSize.Small,
                fontWeight = FontWeight.W400
            )
        }

    }

}
