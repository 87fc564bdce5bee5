/*
 * Composes the strain detail header as a column with 8dp between its rows: the name in large heavy
 * type, the alternate names in small grey type, then the rating view with its link shown.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.ComposeBotanicRatingView

/**
 * The strain's name, its other names when it has any, and its rating; a tap on the rating goes to
 * onRatingClick.
 */
@Composable
internal fun StrainDetailHeader(
  name: String,
  aka: String,
  rating: Double,
  reviewCount: Long,
  onRatingClick: () -> Unit,
) {
  StrainDetailSection {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
      BotanicText(text = name, fontSize = Botanic.FontSize.Large, fontWeight = FontWeight.W800)
      // An empty aka drops the row entirely, and because spacedBy only spaces existing items, no
      // extra 8dp gap is left.
      if (aka.isNotEmpty()) {
        BotanicText(text = aka, fontSize = Botanic.FontSize.XSmall, color = Botanic.Color.grey)
      }
      // The click modifier covers the whole rating view, not only its link.
      ComposeBotanicRatingView(
        modifier = Modifier.clickable { onRatingClick() },
        rating = rating,
        reviewCount = reviewCount,
        showLink = true,
      )
    }
  }
}
