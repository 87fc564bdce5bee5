/*
 * Renders one strain-detail row with a badge for each cannabinoid in the given list, followed by
 * at most one terpene badge. TopCannabinoidTerpeneSection wraps a horizontal Row in
 * StrainDetailSection and hands each badge to CannabinoidIndicator or TerpeneIndicator. A
 * cannabinoid badge pairs an outline icon chosen by its type with bold extra-small text. The
 * terpene badge pairs a colored pill with the terpene's name.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import melvetix.android.strains.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.strain.CannabinoidViewModel
import melvetix.android.ui.strain.TerpeneViewModel
import melvetix.mobile.models.strain.Cannabinoid

@Composable
internal fun TopCannabinoidTerpeneSection(
  cannabinoids: List<CannabinoidViewModel>,
  terpene: TerpeneViewModel?,
) {
  StrainDetailSection {
    Row(
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      for (cannabinoid in cannabinoids) {
        CannabinoidIndicator(
          type = cannabinoid.type,
          text = cannabinoid.text,
        )
      }
      // Returning from the Row lambda skips only the terpene badge. The cannabinoid badges already
      // emitted stay, so an empty list with a null terpene leaves the section empty.
      if (terpene == null) return@Row
      TerpeneIndicator(
        name = terpene.name,
        color = colorResource(terpene.colorResId),
      )
    }
  }
}

@Composable
fun CannabinoidIndicator(
  type: Cannabinoid,
  text: String,
) {
  Row(
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Any other type maps to null, so its badge shows text without an icon instead of failing.
    val image = when (type) {
      Cannabinoid.THC -> painterResource(R.drawable.ic_thc_outline)
      Cannabinoid.CBD -> painterResource(R.drawable.ic_cbd_outline)
      Cannabinoid.THCv -> painterResource(R.drawable.ic_thcv_outline)
      Cannabinoid.CBG -> painterResource(R.drawable.ic_cbg_outline)
      Cannabinoid.CBC -> painterResource(R.drawable.ic_cbc_outline)
      else -> null
    }
    if (image != null) {
      // With a null contentDescription, accessibility services read only the text beside the icon.
      Image(
        painter = image,
        contentDescription = null,
      )
    }
    BotanicText(
      text = text,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.W600,
    )
  }
}

@Composable
fun TerpeneIndicator(
  name: String,
  color: Color,
) {
  val height = 16.dp
  Row(
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Box(
      Modifier
        .size(8.dp, height)
        .clip(RoundedCornerShape(height * 2))
        .background(color),
    )
    BotanicText(
      text = name,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.W600,
    )
  }
}
