/*
 * Shows a strain detail section with up to two side-by-side cards, one for the top flavor and one
 * for the top effect. The public composable reads two state holders from the detail view model and
 * draws a card only while its state is non-null. Tapping a card calls the matching callback. The
 * private card helper draws an optional icon beside a grey title and an underlined value.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import java.util.Locale
import melvetix.android.strains.R
import melvetix.android.strains.detail.StrainDetailViewModel
import melvetix.android.strains.detail.StrainFlavorViewModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.strain.effects.StrainEffectViewModel

@Composable
fun TopFlavorAndEffectSection(
    model: StrainDetailViewModel,
    onEffectClick: () -> Unit,
    onFlavorClick: () -> Unit
) {
    // Reading these states makes the section recompose whenever either value changes, so a card
    // appears or disappears as its state turns non-null or null.
    val flavorState = model.topFlavorViewModel.collectAsState()
    val effectState = model.topEffectViewModel.collectAsState()

    StrainDetailSection {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both cards use weight(1f), so they split the row width evenly. If only one state is
            // non-null, that card takes the full width.
            flavorState.value?.let { flavorModel ->
                MiniCard(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { onFlavorClick() },
                    iconResId = flavorModel.iconResId,
                    title = stringResource(R.string.strain_attribute_title_flavor_aroma),
                    value = flavorModel.flavor.lowercase(Locale.US)
                )
            }

            // This block mirrors the flavor card above, but reads the effect state and uses the
            // effect callback.
            effectState.value?.let { effectModel ->
                MiniCard(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { onEffectClick() },
                    iconResId = effectModel.iconResId,
                    title = stringResource(R.string.strain_attribute_title_top_effect),
                    value = effectModel.effect.lowercase(Locale.US)
                )
            }
        }
    }
}

@Composable
private fun MiniCard(modifier: Modifier = Modifier, iconResId: Int?, title: String, value: String) {
    Card(modifier = modifier, elevation = Botanic.Elevation.low) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null icon id draws no image, so the text column starts right at the card's
            // padding.
            if (iconResId != null) {
                // A null content description marks the icon as decorative for accessibility
                // services.
                Image(painter = painterResource(iconResId), contentDescription = null)
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BotanicText(
                    text = title,
                    color = Botanic.Color.grey,
                    fontSize = Botanic.FontSize.XSmall,
                    fontWeight = FontWeight.W600,
                )
                // The value shares the title's size and weight but keeps the default color and is
                // underlined.
                BotanicText(
                    text = value,
                    fontSize = Botanic.FontSize.XSmall,
                    fontWeight = FontWeight.W600,
                    textDecoration = TextDecoration.Underline
                )
            }
        }
    }
}
