/*
 * Draws a light-grey bar across a full-width box of the given height. The bar's start and length
 * can be changed through the parameters.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BotanicHorizontalDivider(
  height: Dp = 1.dp,
  startOffset: Float = 0f,
  widthProvider: (Size) -> Float = { it.width },
) {
  // Keyed on both inputs, the remembered draw lambda is rebuilt only when `startOffset` or
  // `widthProvider` changes.
  val onDraw: DrawScope.() -> Unit =
    remember(startOffset, widthProvider) {
      {
        // `startOffset` is in pixels and is not taken off the width. For a 360 px box with
        // `startOffset` 16f and the default provider, the bar spans 16 to 376.
        drawRect(
          color = Botanic.Color.lightGrey,
          topLeft = Offset(startOffset, 0f),
          size = Size(widthProvider(size), size.height),
        )
      }
    }
  Box(
    modifier = Modifier.fillMaxWidth().height(height).drawBehind(onDraw),
  )
}
