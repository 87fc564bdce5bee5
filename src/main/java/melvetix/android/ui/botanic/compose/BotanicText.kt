/*
 * Renders text in the Botanic look through Compose's Material Text. The AnnotatedString overload
 * does all the work. It builds a TextStyle from the chosen font size, weight, style, decoration
 * and alignment, plus the shared Botanic font family, and passes line height, ellipsis overflow,
 * maxLines and inline content to Text. The String and CharSequence overloads only convert their
 * input and forward the rest. In those overloads inline content and onTextLayout stay at their
 * defaults.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

/**
 * The default color is read from LocalBotanicTextColor at the call site, so an enclosing provider
 * can change it without passing color.
 */
@Composable
fun BotanicText(
  modifier: Modifier = Modifier,
  string: AnnotatedString,
  inlineContent: Map<String, InlineTextContent> = emptyMap(),
  color: Color = LocalBotanicTextColor.current,
  fontSize: Botanic.FontSize = Botanic.FontSize.Small,
  fontStyle: FontStyle = FontStyle.Normal,
  fontWeight: FontWeight = FontWeight.W400,
  textDecoration: TextDecoration? = null,
  maxLines: Int = Int.MAX_VALUE,
  textAlign: TextAlign = TextAlign.Unspecified,

  singleLine: Boolean = true,

  onTextLayout: (TextLayoutResult) -> Unit = {},
) {
  val fontFamily = Botanic.fontFamily
  // Turning off platform font padding drops the extra space above and below glyphs, so the height
  // follows the line height rather than the font's own metrics.
  val platformSpecificStyle = PlatformTextStyle(includeFontPadding = false)

  val style = TextStyle(
    fontSize = fontSize.size,
    fontWeight = fontWeight,
    fontStyle = fontStyle,
    fontFamily = fontFamily,
    textDecoration = textDecoration,
    textAlign = textAlign,
    platformStyle = platformSpecificStyle
  )

  // A single line is kept at least one line height tall
  val modifierWithFit = Modifier.run {
    // The numeric value of lineHeight is reused as a Dp, so a line height of 20 gives a 20 dp
    // minimum. wrapContentHeight centres shorter text inside that minimum, and the caller's
    // modifier is chained after both. singleLine only sets this minimum and does not limit
    // maxLines.
    if (singleLine) this.defaultMinSize(minHeight = Dp(fontSize.lineHeight.value)).wrapContentHeight().then(modifier)
    else modifier
  }

  // Overflow is always an ellipsis, but with the default maxLines of Int.MAX_VALUE no line count
  // ever triggers it.
  Text(
    modifier = modifierWithFit,
    text = string,
    color = color,
    lineHeight = fontSize.lineHeight,
    overflow = TextOverflow.Ellipsis,
    maxLines = maxLines,
    inlineContent = inlineContent,
    onTextLayout = onTextLayout,
    style = style
  )
}

@Composable
fun BotanicText(
  modifier: Modifier = Modifier,
  text: String,
  color: Color = LocalBotanicTextColor.current,
  fontSize: Botanic.FontSize = Botanic.FontSize.Small,
  fontStyle: FontStyle = FontStyle.Normal,
  fontWeight: FontWeight = FontWeight.W400,
  textDecoration: TextDecoration? = null,
  maxLines: Int = Int.MAX_VALUE,
  textAlign: TextAlign = TextAlign.Unspecified,

  singleLine: Boolean = true,
) {
  // The plain String becomes an AnnotatedString with no spans.
  BotanicText(
    modifier = modifier,
    string = AnnotatedString(text),
    color = color,
    fontSize = fontSize,
    fontStyle = fontStyle,
    fontWeight = fontWeight,
    textDecoration = textDecoration,
    maxLines = maxLines,
    textAlign = textAlign,
    singleLine = singleLine,
  )
}

@Composable
fun BotanicText(
  modifier: Modifier = Modifier,
  sequence: CharSequence,
  color: Color = LocalBotanicTextColor.current,
  fontSize: Botanic.FontSize = Botanic.FontSize.Small,
  fontStyle: FontStyle = FontStyle.Normal,
  fontWeight: FontWeight = FontWeight.W400,
  textDecoration: TextDecoration? = null,
  maxLines: Int = Int.MAX_VALUE,
  textAlign: TextAlign = TextAlign.Unspecified,

  singleLine: Boolean = true,
) {
  // Only an AnnotatedString keeps its spans. Any other CharSequence is flattened with toString, so
  // its styling is dropped.
  if (sequence is AnnotatedString) {
    BotanicText(
      modifier = modifier,
      string = sequence,
      color = color,
      fontSize = fontSize,
      fontStyle = fontStyle,
      fontWeight = fontWeight,
      textDecoration = textDecoration,
      maxLines = maxLines,
      textAlign = textAlign,
      singleLine = singleLine,
    )
  } else BotanicText(
      modifier = modifier,
      text = sequence.toString(),
      color = color,
      fontSize = fontSize,
      fontStyle = fontStyle,
      fontWeight = fontWeight,
      textDecoration = textDecoration,
      maxLines = maxLines,
      textAlign = textAlign,
      singleLine = singleLine,
    )
}
