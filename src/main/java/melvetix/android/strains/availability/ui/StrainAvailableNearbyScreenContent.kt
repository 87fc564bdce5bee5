/*
 * Renders the nearby-availability screen for one strain from a StrainAvailableNearbyPresenter,
 * turning its StateFlow and RxJava streams into Compose state. The root composable reads two
 * section flags and a strain model from the presenter, draws an optional header, then fills a
 * LazyColumn with either the exact-match section or an empty view, followed by the similar-match
 * section when enabled. Both match sections pass dispensary card models to one shared list
 * renderer that forwards taps to presenter.selectDispensary. All impression and tap logging goes
 * through the StrainAvailableNearbyAnalyticsContext handed down from the root.
 */
package melvetix.android.strains.availability.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import melvetix.android.core.ui.ext.PercentVisibleComputation
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.strains.R
import melvetix.android.strains.availability.StrainAvailableNearbyAnalyticsContext
import melvetix.android.strains.availability.StrainAvailableNearbyPresenter
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape
import melvetix.android.ui.common.RemoteImage
import melvetix.android.ui.common.compose.InfoBlurb
import melvetix.android.ui.dispensary.ComposeDispensaryCardView
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.android.ui.strain.StrainDisplayModel
import melvetix.android.ui.strain.effects.StrainEffectViewModel
import melvetix.mobile.models.dispensary.Dispensary

@Composable
fun StrainAvailableNearbyScreenContent(
    presenter: StrainAvailableNearbyPresenter,
    context: StrainAvailableNearbyAnalyticsContext,
) {

    // collectAsState with no initial value reads each presenter StateFlow's current value, so all
    // three values exist on the first frame, and the screen recomposes whenever any of them
    // changes.
    val showExactStrains by presenter.showExactMatches.collectAsState()
    val showSimilarStrains by presenter.showSimilarMatches.collectAsState()
    val strainViewModel by presenter.strainViewModel.collectAsState()

    Column {
        // The header is skipped while the strain view model is null, but the divider below is
        // drawn either way.
        strainViewModel?.let {
            StrainHeader(it)
        }

        Divider()

        // Exactly one of the exact-match section or the empty view is always emitted. Item spacing
        // is 24.dp when exact matches show and 8.dp when the empty view takes their place.
        LazyColumn(
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(if (showExactStrains) 24.dp else 8.dp),
        ) {
            if (showExactStrains) {
                item { ExactMatchSection(presenter, context) }
            } else {
                item { EmptyView(presenter, context) }
            }

            if (showSimilarStrains) {
                item { SimilarMatchSection(presenter, showExactStrains, context) }
            }
        }
    }
}

@Composable
private fun StrainHeader(
    strainDisplayModel: StrainDisplayModel,
) {
    // Lays out the 80.dp nug image beside a column holding the strain name and a row of effect
    // chips.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Botanic.Color.surfaceBackground)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RemoteImage(
            modifier = Modifier.size(80.dp),
            request = strainDisplayModel.nugImage(),
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            BotanicText(
                text = strainDisplayModel.name,
                fontSize = Botanic.FontSize.Medium,
                fontWeight = FontWeight.W800,
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Each entry in topEffects becomes one chip, so an empty list leaves this row
                // blank.
                strainDisplayModel.topEffects.forEach { effectViewModel ->
                    StrainEffectLabel(effectViewModel)
                }
            }
        }
    }
}


@Composable
private fun StrainEffectLabel(
    effectViewModel: StrainEffectViewModel,
) {
    // The border and the background share botanicRoundedCornerShape, so the white fill follows the
    // same rounded outline as the grey stroke. The chip is fixed at 20.dp tall.
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = Botanic.Color.lightGrey,
                shape = botanicRoundedCornerShape,
            )
            .background(
                color = Color.White,
                shape = botanicRoundedCornerShape,
            )
            .height(20.dp)
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is optional, so a null iconResId gives a text-only chip.
            effectViewModel.iconResId?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
            }

            BotanicText(
                text = effectViewModel.effect,
                color = Botanic.Color.charcoal,
                fontSize = Botanic.FontSize.XSmall,
                fontWeight = FontWeight.W600,
            )
        }
    }
}

@Composable
private fun EmptyView(
    presenter: StrainAvailableNearbyPresenter,
    context: StrainAvailableNearbyAnalyticsContext,
) {

    // With no strain loaded, the title format string receives an empty name instead of failing on
    // null.
    val product = presenter.strain?.name.orEmpty()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onLayoutImpression(isVisibleComputation = PercentVisibleComputation(0.5f)) {
                // The empty-view impression is reported only through the onLayoutImpression
                // callback, whose visibility check is built from PercentVisibleComputation(0.5f).
                context.logExactMatchEmptyViewImpression()
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ill_search),
            contentDescription = null,
        )

        BotanicText(
            text = stringResource(id = R.string.empty_title_strain_available_nearby_exact_match, product),
            fontWeight = FontWeight.W800,
        )
        BotanicText(
            text = stringResource(id = R.string.empty_message_strain_available_nearby_exact_match),
            fontSize = Botanic.FontSize.XSmall,
        )
    }
}

@Composable
private fun RetailerFirstList(
    list: List<DispensaryCardViewModel>,
    context: StrainAvailableNearbyAnalyticsContext,
    onClick: (Dispensary) -> Unit,
) {
    // Cards are stacked in a plain Column inside a single LazyColumn item, so every card in the
    // list is composed together rather than lazily.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        list.forEach {
            ComposeDispensaryCardView(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .onLayoutImpression(isVisibleComputation = PercentVisibleComputation(0.5f)) {
                        // Each card reports an impression for its own dispensary. A tap first
                        // calls onClick with that card's dispensary and then logs the tap.
                        context.logDispensaryImpression(it.dispensary)
                    },
                model = it,
                onClick = {
                    onClick(it.dispensary)
                    context.logDispensaryTap(it.dispensary)
                },
            )
        }
    }
}

@Composable
private fun ExactMatchSection(
    presenter: StrainAvailableNearbyPresenter,
    context: StrainAvailableNearbyAnalyticsContext,
) {
    // The title comes from an RxJava Observable, so the section receives an empty string until the
    // first emission arrives.
    val title by presenter.exactMatchTitle.subscribeAsState(initial = "")
    StrainAvailableNearbyListSection(title) {
        // The subscription sits inside the section's content lambda and starts as an empty list,
        // so no cards are shown before the Observable emits.
        val exactMatches by presenter.exactMatchDispensaries.subscribeAsState(initial = emptyList())

        RetailerFirstList(
            list = exactMatches,
            context = context,
            onClick = presenter::selectDispensary,
        )
    }
}

@Composable
private fun SimilarMatchSection(
    presenter: StrainAvailableNearbyPresenter,
    isSectionHasTitle: Boolean,
    context: StrainAvailableNearbyAnalyticsContext,
) {
    val similarTitle = stringResource(id = R.string.similar_strain_nearby_title)
    // The caller passes showExactStrains here. When exact matches are hidden, the similar section
    // therefore gets a null title and follows the empty view without its own heading text.
    val title = if (isSectionHasTitle) similarTitle else null

    StrainAvailableNearbyListSection(title) {
        Box(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Tapping the blurb asks the presenter to show the similar-strain bottom sheet and
            // does not select any dispensary.
            InfoBlurb(
                text = stringResource(id = R.string.info_blurb_similar_strains),
                iconRes = R.drawable.ill_venndiagram,
                onClick = {
                    presenter.showSimilarStrainBottomSheet()
                },
            )
        }

        // Unlike the exact list, similar matches come from a StateFlow, so no initial value is
        // supplied and the current list is used right away.
        val similarMatches by presenter.similarMatchDispensaries.collectAsState()

        RetailerFirstList(
            list = similarMatches,
            context = context,
            onClick = presenter::selectDispensary,
        )
    }
}
