/*
 * Builds underlined link SpanStyles; a null color becomes Color.Unspecified, which leaves the
 * surrounding text color in effect.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

object SpanStyles {
  /**
   * Highlighted links use Botanic.Color.green; others pass null and keep the text color.
   */
  fun link(highlight: Boolean = false) =
    link(if (highlight) Botanic.Color.green else null)

  fun link(color: Color? = null, fontWeight: FontWeight? = null) = SpanStyle(
    color = color ?: Color.Unspecified,
    textDecoration = TextDecoration.Underline,
    fontWeight = fontWeight,
  )
}
