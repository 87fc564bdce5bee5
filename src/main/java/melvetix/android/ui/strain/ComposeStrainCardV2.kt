/*
 * Draws a strain summary card in Compose in one of two layouts, both filled from a single
 * ComposeStrainCardViewModel. The public entry point picks the vertical or horizontal card by
 * orientation. Each layout wraps a BotanicCard that carries the click callback and fills it with
 * the same sequence of small section composables, which read fields of model.strainViewModel
 * directly. The optional sections (alias, cannabinoids, effect, terpene) emit nothing when their
 * data is blank, empty or null. The favorite button is the only stateful part: it observes an Rx
 * stream and holds toggle subscriptions until it leaves composition or the model changes.
 */
package melvetix.android.ui.strain

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.ui.botanic.BotanicFavoriteIcon
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicCard
import melvetix.android.ui.botanic.compose.BotanicIndicator
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.ComposeBotanicRatingView
import melvetix.android.ui.common.RemoteImage
import melvetix.android.ui.strain.common.EffectIcons

@Composable
fun ComposeStrainCard(
    modifier: Modifier = Modifier,
    model: ComposeStrainCardViewModel,
    orientation: StrainCardOrientation,
    onClick: () -> Unit
) {
    when (orientation) {
        StrainCardOrientation.VERTICAL -> ComposeStrainVerticalCard(modifier, model, onClick)
        StrainCardOrientation.HORIZONTAL -> ComposeStrainHorizontalCard(modifier, model, onClick)
    }
}

@Composable
private fun ComposeStrainVerticalCard(
    modifier: Modifier,
    model: ComposeStrainCardViewModel,
    onClick: () -> Unit
) {
    // The fixed 240 by 400 dp size comes before the caller's modifier in the chain, so the
    // caller's modifiers are applied inside that size.
    BotanicCard(
        modifier = Modifier
            .size(width = 240.dp, height = 400.dp)
            .then(modifier),
        onClick = onClick
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The favorite button is drawn over the top-end corner of the image. With 16 dp
            // padding on each side of a 240 dp card, the square image is 208 by 208 dp.
            Box(contentAlignment = Alignment.TopStart) {
                StrainImage(modifier = Modifier.aspectRatio(1f), model = model)
                FavoriteButton(
                    modifier = Modifier.align(Alignment.TopEnd),
                    model = model
                )
            }
            Box(
                modifier = Modifier.padding(vertical = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                StrainPhenotype(model = model)
            }
            StrainName(model = model)
            StrainAlias(model = model)
            StrainRating(model = model)
            StrainCannabinoid(model = model)
            StrainEffectAndTerpene(model = model)
        }
    }
}

@Composable
private fun ComposeStrainHorizontalCard(
    modifier: Modifier,
    model: ComposeStrainCardViewModel,
    onClick: () -> Unit
) {
    // Only a minimum height of 180 dp is set here, so the card can grow taller to fit its content.
    // Width is left to the caller's modifier.
    BotanicCard(
        modifier = Modifier
            .defaultMinSize(minHeight = 180.dp)
            .then(modifier),
        onClick = onClick
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The 88 dp thumbnail sits at the left, and the text column gets the rest of the row
            // after the 8 dp gap.
            StrainImage(modifier = Modifier.size(88.dp), model = model)
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    StrainPhenotype(model = model)
                    // The weighted spacer takes up the leftover width, which pushes the favorite
                    // button to the right end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    FavoriteButton(model = model)
                }
                StrainName(model = model)
                StrainAlias(model = model)
                StrainRating(model = model)
                StrainCannabinoid(model = model)
                StrainEffectAndTerpene(model = model)
            }
        }
    }
}

@Composable
private fun StrainImage(
    modifier: Modifier = Modifier,
    model: ComposeStrainCardViewModel
) {
    RemoteImage(modifier, model.imageRequest)
}

@Composable
private fun FavoriteButton(
    modifier: Modifier = Modifier,
    model: ComposeStrainCardViewModel
) {
    // Remembered so that the same container keeps the toggle subscriptions from every click across
    // recompositions.
    val disposable = remember { CompositeDisposable() }

    // Starts as not favorite until the stream first emits. The subscription is tied to this
    // composable's time in composition.
    val state = model.isFavorite.subscribeAsState(false)

    // Keyed on model, so when the model changes or the button leaves composition, pending toggle
    // subscriptions are disposed. clear() leaves the container usable, unlike dispose(), so later
    // clicks can still add to it.
    DisposableEffect(model) {
        onDispose {
            disposable.clear()
        }
    }

    Box(
        modifier = modifier
            .clickable {
                // Each tap calls toggleFavorite once and keeps the returned Disposable, so the
                // effect above can cancel it.
                disposable += model.toggleFavorite()
            },
        contentAlignment = Alignment.TopStart
    ) {
        BotanicFavoriteIcon(state.value)
    }
}

@Composable
private fun StrainPhenotype(
    model: ComposeStrainCardViewModel
) {
    BotanicIndicator(
        label = model.strainViewModel.phenotype
    )
}

@Composable
private fun StrainName(
    model: ComposeStrainCardViewModel
) {
    BotanicText(
        text = model.strainViewModel.name,
        fontWeight = FontWeight.W600
    )
}

@Composable
private fun StrainAlias(
    model: ComposeStrainCardViewModel
) {
    // A blank alias, whether empty or whitespace only, hides the line. Otherwise it is limited to
    // a single line.
    if (model.strainViewModel.alias.isNotBlank()) {
        BotanicText(
            text = model.strainViewModel.alias,
            color = Botanic.Color.grey,
            fontSize = Botanic.FontSize.XSmall,
            maxLines = 1
        )
    }
}

@Composable
private fun StrainRating(
    model: ComposeStrainCardViewModel
) {
    ComposeBotanicRatingView(
        rating = model.strainViewModel.rating,
        reviewCount = model.strainViewModel.reviewCount.toLong()
    )
}

@Composable
private fun StrainCannabinoid(
    model: ComposeStrainCardViewModel
) {
    // When the list is empty, the row is skipped entirely. Otherwise each cannabinoid's text is
    // shown in order, 8 dp apart.
    if (model.strainViewModel.topCannabinoids.isNotEmpty()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            model.strainViewModel.topCannabinoids.forEach {
                BotanicText(
                    text = it.text,
                    fontSize = Botanic.FontSize.XSmall,
                    fontWeight = FontWeight.W600
                )
            }
        }
    }
}

@Composable
private fun StrainEffectAndTerpene(
    model: ComposeStrainCardViewModel
) {
    // The row is always emitted, even when both the effect and the terpene are absent.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (model.strainViewModel.topEffect.isNotBlank()) {
            TopEffect(text = model.strainViewModel.topEffect)
        }
        model.strainViewModel.topTerpene?.let { TopTerpene(model = it) }
    }
}

@Composable
private fun TopEffect(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // getIconResId can return null. In that case only the effect text is shown, with no icon.
        val effectIcon = EffectIcons.getIconResId(text)
        effectIcon?.let {
            Image(
                modifier = Modifier.size(20.dp),
                painter = painterResource(id = it),
                colorFilter = ColorFilter.tint(Botanic.Color.charcoal),
                contentDescription = null
            )
        }
        BotanicText(text = text, fontSize = Botanic.FontSize.XSmall)
    }
}

@Composable
private fun TopTerpene(model: TerpeneViewModel) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The 20 dp box matches the effect icon's size, so the terpene indicator lines up with it
        // when centered.
        Box(Modifier.size(20.dp), contentAlignment = Alignment.TopStart) {
            TerpeneIndicator(Modifier.align(Alignment.Center), model.colorResId)
        }
        BotanicText(text = model.name, fontSize = Botanic.FontSize.XSmall)
    }
}
