/*
 * Lays out one brand as a clickable card holding a column: a remote logo image with the name in
 * semibold text below it.
 */
package melvetix.android.ui.brand

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.BotanicCard
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.RemoteImage
import melvetix.mobile.models.brand.Brand

/**
 * A brand in the search results: its logo above its name. The whole card takes the click.
 */
@Composable
fun BrandCard(
  modifier: Modifier = Modifier,
  brand: Brand,
  onClick: () -> Unit,
) {
  BotanicCard(
    modifier = modifier,
    onClick = onClick,
  ) {
    Column {
      // aspectRatio(1f) after fillMaxWidth makes the logo square at the card's width, so its
      // height does not depend on the image.
      RemoteImage(
        modifier = Modifier.fillMaxWidth().aspectRatio(1f),
        url = brand.logoUrl,
      )
      // Names longer than two lines are cut off at two.
      BotanicText(
        modifier = Modifier.padding(12.dp),
        text = brand.name,
        fontWeight = FontWeight.W600,
        maxLines = 2,
      )
    }
  }
}
