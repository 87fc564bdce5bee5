/*
 * Draws one video as a clickable card of fixed size: a cropped remote image loaded from the
 * video's image URL sits on top, and the video's title in semibold text sits below it. Taps
 * anywhere on the card go to the caller's onClick.
 */
package melvetix.android.home.adapter.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.ui.botanic.compose.BotanicCard
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.RemoteImage
import melvetix.mobile.models.Video

@Composable
fun ComposeHomeVideoCard(video: Video, onClick: () -> Unit) {
  // The card is fixed at 238 by 302 dp, so the title gets whatever height is left under the image.
  BotanicCard(
    onClick = onClick,
    modifier = Modifier.size(238.dp, 302.dp)
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      modifier = Modifier
    ) {
      // aspectRatio sets the image's height from its available width, not from the picture that
      // loads, and the request asks the CDN for a cropped fit.
      RemoteImage(
        Modifier
          .aspectRatio(1.4928643f),
        RemoteImageLoaderRequest(
          url = video.image,
          params = ImageCdnParams(
            fit = ImageCdnParams.Fit.CROP,
          ),
        ),
      )
      BotanicText(
        text = video.title,
        fontWeight = FontWeight.W600,
        modifier = Modifier.padding(12.dp),
      )
    }
  }
}
