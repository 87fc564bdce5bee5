/*
 * Renders the sensations part of a strain detail screen and builds its data from a Strain.
 * toStrainSensationVM asks for the top three feeling, negative, flavor and medical traits. It
 * pairs the first three groups with icons looked up by trait name and passes the review count
 * through. The composable then lays out, top to bottom, an optional title, an info blurb, the
 * effects (feelings and negatives), flavors, medical uses and a disclaimer, separated by fixed
 * spacers. The effects and flavors blocks are wrapped in AnchoredView under the keys "effect" and
 * "flavor", together with the optional scroll state.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.strains.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.compose.InfoBlurb
import melvetix.android.ui.strain.common.EffectIcons
import melvetix.android.ui.strain.common.FlavorIcons
import melvetix.android.ui.strain.review.StrainTraitViewModel
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.topFeelingEffects
import melvetix.mobile.models.strain.topFlavors
import melvetix.mobile.models.strain.topMedicalEffects
import melvetix.mobile.models.strain.topNegativeEffects

/**
 * The caller's modifier is applied to the title, the blurb box and each subsection, not to the
 * outer Column, so any padding it carries applies to each child separately.
 */
@Composable
public fun StrainSensationsSection(
  modifier: Modifier = Modifier,
  model: StrainSensationsViewModel,
  state: AnchoredScrollState? = null,
  showTitle: Boolean = true,
  onInfoClick: () -> Unit,
) {
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    if (showTitle) {
      BotanicText(
        modifier = modifier,
        text = stringResource(R.string.strain_sensation_title),
        color = Botanic.Color.charcoal,
        fontSize = Botanic.FontSize.Large,
        fontWeight = FontWeight.W800,
      )
    }
    // This spacer sits outside the showTitle check, so the 16dp gap stays even when the title is
    // hidden.
    Spacer(Modifier.height(16.dp))

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
      InfoBlurb(model.infoSectionText, R.drawable.ic_review_bubble, onInfoClick)
    }
    Spacer(Modifier.height(24.dp))

    // Effects are split into two titled groups, with feelings listed before negatives, while the
    // flavors below use a single list with no groups.
    val effectsModel =
      SensationsSubSectionViewModel(
        title = stringResource(R.string.strain_detail_label_effects),
        categorizedEffectViewModels =
          listOf(
            CategorizedEffectViewModel(
              title = stringResource(R.string.strain_detail_effect_group_feelings),
              sensationAttributes = model.feelings,
            ),
            CategorizedEffectViewModel(
              title = stringResource(R.string.strain_sensations_negatives),
              sensationAttributes = model.negatives,
            ),
          ),
      )
    AnchoredView("effect", state) { SensationSubSection(model = effectsModel, modifier = modifier) }

    Spacer(Modifier.height(24.dp))

    val flavors =
      SensationsSubSectionViewModel(
        title = stringResource(R.string.strain_detail_label_flavors),
        sensationAttributes = model.flavors,
      )

    AnchoredView("flavor", state) {
      SensationSubSection(model = flavors, modifier = modifier)
    }

    Spacer(Modifier.height(24.dp))

    HelpsWithSection(modifier, model.medical)
    Spacer(Modifier.height(24.dp))
    DisclaimerSection(modifier)
    Spacer(Modifier.height(10.dp))
  }
}

/**
 * Feelings and negatives take their icons from EffectIcons but flavors take theirs from
 * FlavorIcons; medical entries carry votes and traitsSourceCountTotal instead of an icon.
 */
public fun Strain.toStrainSensationVM(): StrainSensationsViewModel =
  StrainSensationsViewModel(
    feelings =
      topFeelingEffects(take = 3).map {
        StrainTraitViewModel(name = it.name, icon = EffectIcons.getIconResId(it.name))
      },
    negatives =
      topNegativeEffects(take = 3).map {
        StrainTraitViewModel(name = it.name, icon = EffectIcons.getIconResId(it.name))
      },
    flavors =
      topFlavors(take = 3).map {
        StrainTraitViewModel(name = it.name, icon = FlavorIcons.getIconResId(it.name))
      },
    medical =
      topMedicalEffects(take = 3).map {
        HelpWithViewModel(
          name = it.name,
          votes = it.votes,
          traitsSourceCountTotal = it.traitsSourceCountTotal,
        )
      },
    reportedBy = reviewCount,
  )
