/*
 * Renders one deal as a card: a wide image with an optional favorite toggle, then a discount
 * badge, category and title text, and availability and dispensary rows. ComposeDealCard builds a
 * column inside BotanicCard and passes the DealCardViewModel to private composables, each of which
 * reads only the fields it shows. The features list works as a hide list, so each DealCardFeature
 * it contains removes the matching section. Favorite state comes from the model's observable
 * through subscribeAsState, and a tap on the toggle goes back to the model.
 */
package melvetix.android.ui.deals.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.reactivex.disposables.CompositeDisposable
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicCard
import melvetix.android.ui.botanic.compose.BotanicRoundedCornerShape
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.BotanicFavoriteButton
import melvetix.android.ui.common.RemoteImage

/**
 * Width divided by height for the image box, so a larger value gives a shorter image at the same
 * card width.
 */
private const val imageAspectRatio = 1.7777548f

@Composable
fun ComposeDealCard(
    modifier: Modifier = Modifier,
    model: DealCardViewModel<*>,
    features: List<DealCardFeature> = listOf(),
    onClick: () -> Unit
) {
    BotanicCard(
        modifier = modifier,
        onClick = onClick
    ) {
        Column {
            // The second argument is true unless Favorite is in features, so listing Favorite
            // hides the button.
            DealImage(
                model,
                features.contains(DealCardFeature.Favorite).not()
            )
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                DiscountTitle(model = model)
                // Blank category text skips the row entirely, so no empty line takes up the 4.dp
                // spacing.
                if (model.categoriesText.isNotBlank()) {
                    BotanicText(
                        text = model.categoriesText,
                        color = Botanic.Color.grey,
                        fontSize = Botanic.FontSize.XSmall,
                        fontWeight = FontWeight.W600
                    )
                }
                BotanicText(
                    text = model.title,
                    fontSize = Botanic.FontSize.Small,
                    fontWeight = FontWeight.W600,
                )
                // The weighted spacer takes any extra height in the column, which pushes the
                // availability and dispensary rows to the bottom of a taller card.
                Spacer(modifier = Modifier.weight(1f))
                if (features.contains(DealCardFeature.Availability).not()) {
                    BotanicText(
                        text = model.availableText,
                        color = Botanic.Color.grey,
                        fontSize = Botanic.FontSize.XSmall,
                        fontWeight = FontWeight.W600
                    )
                }
                if (features.contains(DealCardFeature.Location).not()) {
                    DispensaryInfo(model)
                }
            }
        }
    }
}

@Composable
private fun DealImage(model: DealCardViewModel<*>, showFavoriteButton: Boolean) {
    // remember keeps the same CompositeDisposable across recompositions, and onDispose clears it
    // when the effect key changes or the image leaves composition.
    val disposables = remember { CompositeDisposable() }
    // A MenuDealCardViewModel keys the effect on its deal, so a new deal restarts the effect even
    // when the model object stays the same; other models key on themselves.
    DisposableEffect(if (model is MenuDealCardViewModel) model.deal else model) {
        onDispose {
            disposables.clear()
        }
    }
    Box(
        modifier = Modifier.aspectRatio(imageAspectRatio),
        contentAlignment = Alignment.TopStart
    ) {
        RemoteImage(Modifier.fillMaxSize(), model.imageRequest)
        if (showFavoriteButton) {
            // The state reads false until the observable emits, and the subscription lasts only
            // while this branch is composed.
            val isFavorite by model.observeFavorite().subscribeAsState(false)
            BotanicFavoriteButton(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .align(Alignment.BottomEnd)
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // The button reports its own size but is drawn half its height lower. A
                        // 40px button is drawn from y=20, so it hangs 20px below the image edge
                        // without making the Box any larger.
                        layout(placeable.width, placeable.height) {
                            placeable.placeRelative(
                                x = 0,
                                y = placeable.height / 2
                            )
                        }
                    },
                isFavorite = isFavorite,
                onClick = { model.toggleFavorite() }
            )
        }
    }
}

@Composable
private fun DispensaryInfo(model: DealCardViewModel<*>) {
    Column {
        BotanicText(
            text = model.dispensaryName,
            fontSize = Botanic.FontSize.XSmall,
            fontWeight = FontWeight.W600
        )
        BotanicText(
            text = model.dispensaryDistanceAwayText,
            color = Botanic.Color.grey,
            fontSize = Botanic.FontSize.XSmall,
            fontWeight = FontWeight.W600
        )
    }
}

@Composable
private fun DiscountTitle(model: DealCardViewModel<*>) {
    // Any other style draws nothing, so the column gets no badge row and no spacing for one.
    when (model.discountTitleStyle) {
        DiscountTitleStyle.PercentOff -> PercentOffIndicator(model.discountTitle)
        DiscountTitleStyle.Offer -> OfferIndicator(model.discountTitle)
        else -> {
        }
    }
}

@Composable
private fun PercentOffIndicator(text: String) {
    // Clipping before background makes the fill follow the rounded shape, and padding after
    // background puts the fill around the text's padding.
    BotanicText(
        modifier = Modifier
            .clip(BotanicRoundedCornerShape)
            .background(Botanic.Color.deal)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        text = text,
        color = Color.White,
        fontSize = Botanic.FontSize.XSmall,
        fontWeight = FontWeight.W600
    )
}
