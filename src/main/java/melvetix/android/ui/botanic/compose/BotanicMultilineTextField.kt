/*
 * Wraps a BasicTextField in Botanic styling: a white rounded box with a light grey 1dp border,
 * 12dp by 8dp inner padding, and a grey placeholder. The field keeps no state of its own. The
 * caller owns value and must feed each change from onValueChange back into value, or typed text
 * will not appear. Two previews show it empty and filled at 108dp tall.
 */
package melvetix.android.ui.botanic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun BotanicMultilineTextField(
  value: String,
  onValueChange: (String) -> Unit,
  modifier: Modifier = Modifier,
  placeholder: String = "",
) {
  // This style is rebuilt on every recomposition. Setting includeFontPadding to false drops the
  // platform's extra font padding, so line spacing follows Botanic.FontSize.Small.lineHeight.
  val textStyle = TextStyle(
    color = Botanic.Color.textColor,
    fontSize = Botanic.FontSize.Small.size,
    fontWeight = FontWeight.W400,
    fontFamily = Botanic.fontFamily,
    lineHeight = Botanic.FontSize.Small.lineHeight,
    platformStyle = PlatformTextStyle(includeFontPadding = false),
  )

  // No singleLine or maxLines is set, so text wraps onto several lines within whatever size the
  // caller gives.
  BasicTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    textStyle = textStyle,
    decorationBox = { innerTextField ->
      Box(
        modifier =
          Modifier
            .fillMaxSize()
            .background(
              color = Botanic.Color.melvetixWhite,
              shape = botanicRoundedCornerShape,
            )
            .border(
              width = 1.dp,
              color = Botanic.Color.lightGrey,
              shape = botanicRoundedCornerShape,
            )
            .padding(
              horizontal = 12.dp,
              vertical = 8.dp,
            ),
      ) {
        // Placeholder is drawn underneath the text field only while it is empty
        if (value.isEmpty() && !placeholder.isBlank()) {
          BotanicText(
            text = placeholder,
            color = Botanic.Color.grey,
            fontWeight = FontWeight.W600,
          )
        }
        // The decoration box must call innerTextField exactly once. Inside the padded Box, text
        // starts 12dp from the left border and 8dp from the top.
        innerTextField()
      }
    },
  )
}

@Preview
@Composable
fun BotanicMultilineTextFieldEmptyPreview() {
  // A fixed 108dp height lets fillMaxSize in the decoration box stretch the background and border
  // over the whole area, even when empty.
  BotanicMultilineTextField(
    value = "",
    onValueChange = {},
    modifier =
      Modifier
        .fillMaxWidth()
        .height(108.dp),
    placeholder = "Share your experience",
  )
}

@Preview
@Composable
fun BotanicMultilineTextFieldFilledPreview() {
  BotanicMultilineTextField(
    value = "Friendly budtenders and a great flower selection. The line moved fast and they had everything on the menu in stock.",
    onValueChange = {},
    modifier =
      Modifier
        .fillMaxWidth()
        .height(108.dp),
    placeholder = "Share your experience",
  )
}
