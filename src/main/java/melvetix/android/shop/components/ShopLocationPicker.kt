/*
 * Renders a tappable row reading "Shopping near <location>", with the location name underlined and
 * a down-arrow icon after it; tapping anywhere in the row calls onSwitchLocation.
 */
package melvetix.android.shop.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import melvetix.android.shop.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
internal fun ShopLocationPicker(
  locationName: String,
  onSwitchLocation: () -> Unit,
) {
  // The clickable modifier is on the whole Row, so the text and the icon share one touch target.
  Row(
    modifier = Modifier.clickable(onClick = onSwitchLocation),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Built as an annotated string so the underline span covers only the location name and the
    // "Shopping near " prefix stays plain.
    val locationText = buildAnnotatedString {
      append("Shopping near ")
      withStyle(
        style = SpanStyle(
          textDecoration = TextDecoration.Underline
        )
      ) {
        append(locationName)
      }
    }
    BotanicText(
      string = locationText,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.W600,
    )
    // contentDescription is null, so accessibility services treat the arrow as decorative and rely
    // on the text.
    Icon(
      painter = painterResource(R.drawable.ic_arrow_down_black_24dp),
      contentDescription = null,
    )
  }
}
