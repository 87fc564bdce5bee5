/*
 * Builds underlined link span styles. The defaults, Color.Unspecified and a null weight, leave
 * color and weight to the surrounding text style.
 */
package melvetix.mobile.ui.botanic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

object BotanicSpanStyles {
    fun link(
        color: Color = Color.Unspecified,
        weight: FontWeight? = null
    ) = SpanStyle(
        color = color,
        fontWeight = weight,
        textDecoration = TextDecoration.Underline
    )
}
