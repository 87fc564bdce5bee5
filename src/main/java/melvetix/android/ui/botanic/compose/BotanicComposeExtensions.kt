/*
 * Two Modifier extensions that use the shared botanicRoundedCornerShape: one draws a 1dp
 * light-grey outline in that shape, and the other clips content to it.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

fun Modifier.botanicBorder(): Modifier =
  border(width = 1.dp, color = Botanic.Color.lightGrey, shape = botanicRoundedCornerShape)

fun Modifier.botanicRoundedCornerShape(): Modifier =
  clip(shape = botanicRoundedCornerShape)
