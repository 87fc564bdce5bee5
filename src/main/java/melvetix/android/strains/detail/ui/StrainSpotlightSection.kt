/*
 * Renders a titled spotlight block: a heavy heading, a 24dp gap, then a full-width box 193dp tall.
 * In that box, the remote image from StrainSpotlightViewModel fills the area and a play icon sits
 * centered on top. The caller supplies onClick, which only taps on that icon trigger.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.strains.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.RemoteImage

@Composable
internal fun StrainSpotlightSection(
    model: StrainSpotlightViewModel,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        BotanicText(
            text = stringResource(R.string.strain_detail_label_spotlight_title),
            fontWeight = FontWeight.W800,
            fontSize = Botanic.FontSize.Medium,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Box stacks its children in declaration order, so the image declared first lies
        // underneath and the play icon added after it paints on top.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(193.dp)
        ) {
            RemoteImage(
                modifier = Modifier.fillMaxSize(),
                url = model.spotlightImageUrl)
            // Only this 42dp icon carries the clickable modifier, so taps elsewhere on the image
            // do nothing. A null contentDescription leaves the icon unlabeled for accessibility
            // services.
            Image(
                painter = painterResource(id = R.drawable.ic_play_video),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(42.dp)
                    .clickable { onClick() },
            )
        }
    }
}
