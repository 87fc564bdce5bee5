/*
 * Draws a circular share icon button with a light-grey outline that calls onClick when tapped.
 */
package melvetix.android.ui.common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.common.R

@Composable
fun BotanicShareButton(
  onClick: () -> Unit
) {
  Surface(
    onClick = onClick,
    border = BorderStroke(1.dp, Botanic.Color.lightGrey),
    shape = CircleShape,
    modifier = Modifier.size(36.dp),
  ) {
    // The 36dp circle minus 10dp padding on each side leaves a 16dp icon. The icon has no content
    // description.
    Icon(painterResource(R.drawable.ic_share), null, Modifier.padding(all = 10.dp))
  }
}
