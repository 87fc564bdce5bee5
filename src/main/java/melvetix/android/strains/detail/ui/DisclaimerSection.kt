/*
 * Shows a full-width card with a border and a small grey italic note. When the caller gives no
 * usable text, it shows a default string resource instead.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import melvetix.android.strains.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

/**
 * Null, empty or whitespace-only text all fall back to the default effects help string.
 */
@Composable
internal fun DisclaimerSection(
  modifier: Modifier = Modifier,
  text: String? = null
) {
  // The border uses the theme's medium shape, the same shape Material cards use by default, so it
  // follows the card's outline.
  Card(
    modifier = modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .border(
        width = 1.dp,
        color = Botanic.Color.lightGrey,
        shape = MaterialTheme.shapes.medium
      )
  ) {
    // Two padding calls give 16dp on the left and right and 8dp on the top and bottom.
    BotanicText(
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .padding(vertical = 8.dp),
      text = text.takeUnless { it.isNullOrBlank() }
        ?: stringResource(R.string.strain_detail_text_effects_help),
      color = Botanic.Color.grey,
      fontSize = Botanic.FontSize.XSmall,
      fontStyle = FontStyle.Italic,
    )
  }
}
