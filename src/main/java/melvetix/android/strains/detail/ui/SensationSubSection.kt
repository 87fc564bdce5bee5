/*
 * Renders a titled block of sensation attribute cards in Compose. SensationSubSection keeps the
 * list it shows in remembered state. That list starts as the first category's attributes when the
 * model has categories, and as the flat sensationAttributes otherwise. A segmented control, shown
 * only when categories exist, swaps the list. Each attribute becomes an equal-width
 * SensationAttributeCard in one fixed-height row, with an optional icon above its name.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.strain.review.StrainTraitViewModel

@Composable
fun SensationSubSection(
    modifier: Modifier = Modifier,
    model: SensationsSubSectionViewModel,
) {
    // The remember call has no keys, so this initial choice is computed once on first composition
    // and then kept across recompositions. Afterwards, only the callback below changes it.
    val activeAttributes = remember {
        mutableStateOf(
            when {
                model.categorizedEffectViewModels.isNotEmpty() ->
                    model.categorizedEffectViewModels[0].sensationAttributes
                else -> model.sensationAttributes
            }
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        BotanicText(
            text = model.title,
            color = Botanic.Color.charcoal,
            fontSize = Botanic.FontSize.Medium,
            fontWeight = FontWeight.W800
        )
        if (model.categorizedEffectViewModels.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            // The callback replaces the shown list with the picked category's own attributes.
            // Without categories the control is skipped, and the flat list stays fixed.
            SegmentedControl(model.categorizedEffectViewModels) { activeAttributes.value = it.sensationAttributes }
        }
        Spacer(Modifier.height(16.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp)
        ) {
            // An empty list leaves the row blank, but it still takes 110dp. weight(1f) splits the
            // width evenly: three cards in a 344dp row lose two 8dp gaps, leaving 328dp, so each
            // card is about 109.3dp wide.
            activeAttributes.value.forEach { effect ->
                SensationAttributeCard(Modifier.weight(1f), effect)
            }
        }
    }
}

@Composable
fun SensationAttributeCard(
    modifier: Modifier = Modifier,
    model: StrainTraitViewModel
) {
    // fillMaxSize makes the card fill its weighted slot and the row's full 110dp height.
    Card(
        modifier = modifier
            .fillMaxSize()
            .border(
                width = 1.dp,
                color = Botanic.Color.lightGrey,
                shape = MaterialTheme.shapes.medium
            )
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is a nullable drawable resource id. When it is null, no image is drawn and
            // only the spacer and name remain.
            model.icon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                )
            }
            Spacer(Modifier.height(2.dp))
            BotanicText(
                text = model.name,
                color = Botanic.Color.charcoal,
                fontSize = Botanic.FontSize.Small,
                fontWeight = FontWeight.W600
            )
        }
    }
}
