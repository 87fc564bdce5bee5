/*
 * Composition local for the text color, which falls back to Botanic.Color.textColor wherever no
 * provider sets one.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

val LocalBotanicTextColor: ProvidableCompositionLocal<Color> =
  compositionLocalOf { Botanic.Color.textColor }
