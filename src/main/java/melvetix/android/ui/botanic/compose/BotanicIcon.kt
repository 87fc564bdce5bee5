package melvetix.android.ui.botanic.compose

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * An icon drawn in the current content colour, from a painter or a drawable resource.
 */
@Composable
fun BotanicIcon(
  painter: Painter,
  modifier: Modifier = Modifier,
  contentDescription: String? = null,
) = Icon(painter = painter, contentDescription = contentDescription, modifier = modifier)

@Composable
fun BotanicIcon(@DrawableRes id: Int) = BotanicIcon(painter = painterResource(id))
