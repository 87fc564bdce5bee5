/*
 * Draws a clickable dispensary card from a DispensaryCardViewModel. ComposeDispensaryCardView
 * wraps everything in a BotanicCard, picks a header by style, then stacks the shared body and an
 * optional caller slot in one padded Column. The private composables read model fields directly,
 * and boolean show flags on the model decide which sections appear; only the licence label is read
 * from a stream subscribed during composition. Sizes are written as a base dp times a multiplier,
 * so 4.dp.times(4) is 16dp.
 */
package melvetix.android.ui.dispensary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight.Companion.W600
import androidx.compose.ui.unit.dp
import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.ui.botanic.BotanicLicenseLabel
import melvetix.android.ui.botanic.compose.Botanic.FontSize.XSmall
import melvetix.android.ui.botanic.compose.BotanicCard
import melvetix.android.ui.botanic.compose.BotanicFlag
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.ComposeBotanicRatingView
import melvetix.android.ui.common.OpenStatusLabel
import melvetix.android.ui.common.RemoteImage
import melvetix.android.ui.common.compose.AdLabel
import melvetix.android.ui.dispensary.ComposeDispensaryCardStyle.DEFAULT
import melvetix.android.ui.dispensary.ComposeDispensaryCardStyle.SPONSORED
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel

/**
 * Both header variants end with the dispensary name, the body follows, and content, if given, sits
 * 8dp below the body. onClick is handed to BotanicCard, so the whole card surface is the click
 * target.
 */
@Composable
fun ComposeDispensaryCardView(
    modifier: Modifier = Modifier,
    model: DispensaryCardViewModel,
    style: ComposeDispensaryCardStyle = DEFAULT,
    onClick: () -> Unit,
    content: (@Composable () -> Unit)? = null,
) {
    BotanicCard(
        modifier = modifier,
        onClick = onClick
    ) {
        Column(
            Modifier.padding(4.dp.times(4))
        ) {
            when (style) {
                // DEFAULT puts the logo and licence label in a row above the name, with an
                // optional ad label beside the name.
                DEFAULT -> StandardDispensaryHeader(model)
                // SPONSORED replaces the logo row with a 120dp cover image that has the logo and
                // licence label overlaid on it.
                SPONSORED -> SponsoredDispensaryHeader(model)
            }

            // The weighted spacer takes any spare height in the Column, which pushes the body
            // toward the card's bottom edge when the card is taller than its content.
            Spacer(Modifier.weight(1f))

            DispensaryCardBody(model)

            content?.let {
                Spacer(Modifier.height(2.dp.times(4)))
                it()
            }
        }
    }
}

/**
 * The caller's modifier is chained after the clip and the white background, so any alignment or
 * padding passed in applies to the already rounded box. The 56dp image is given a placeholder
 * drawable as its fallback.
 */
@Composable
private fun Logo(modifier: Modifier = Modifier, model: DispensaryCardViewModel) {
    Box(
        modifier = Modifier
            .clip(botanicRoundedCornerShape)
            .background(Color.White)
            .then(modifier)
    ) {
        RemoteImage(
            modifier = Modifier.size(14.dp.times(4)),
            request = RemoteImageLoaderRequest(
                url = model.logoImageUrl,
                fallbackDrawable = R.drawable.icon_placeholder
            )
        )
    }
}

/**
 * Emits the cover box and the name as siblings with no container of its own, so both land in the
 * caller's Column, with the name padded 8dp below the cover.
 */
@Composable
private fun SponsoredDispensaryHeader(model: DispensaryCardViewModel) {
    Box(Modifier
        .height(30.dp.times(4))
        .clip(botanicRoundedCornerShape)
    ) {
        RemoteImage(
            modifier = Modifier.fillMaxSize(),
            request = RemoteImageLoaderRequest(
                url = model.coverImageUrl,
                params = ImageCdnParams(
                    fit = ImageCdnParams.Fit.CROP,
                )
            )
        )

        // The inner Box is inset 8dp and fills the cover, so the logo and the licence label sit
        // 8dp from the cover's corners.
        Box(
            Modifier
                .padding(2.dp.times(4))
                .fillMaxSize()
        ) {
            Logo(Modifier.align(Alignment.BottomStart), model)
            LicenceIndicator(Modifier.align(Alignment.TopEnd), model)
        }
    }

    Name(Modifier.padding(top = 2.dp.times(4)), model)
}

/**
 * Shows estimate, minimum and fee in that order with bullet separators. Each text and each bullet
 * is its own child, so the 8dp row spacing also applies on both sides of every bullet. The icon is
 * decorative because it has no content description.
 */
@Composable
private fun DeliveryInformation(model: DispensaryCardViewModel) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp.times(4)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_delivery),
            contentDescription = null,
            modifier = Modifier.size(4.dp.times(4))
        )

        BotanicText(text = model.deliveryTimeEstimate, fontSize = XSmall)
        BotanicText(text = "•", fontSize = XSmall)
        BotanicText(text = model.deliveryOrderMinimum, fontSize = XSmall)
        BotanicText(text = "•", fontSize = XSmall)
        BotanicText(text = model.deliveryFee, fontSize = XSmall)
    }
}

/**
 * When shown, the list badge sits before the name at the top edge, and the name wraps to at most
 * two lines.
 */
@Composable
private fun Name(modifier: Modifier = Modifier, model: DispensaryCardViewModel) {
    Row(horizontalArrangement = Arrangement.spacedBy(1.dp.times(4))
        , verticalAlignment = Alignment.Top
        , modifier = modifier
    ) {
        if (model.showMelvetixListWinnerBadge) {
            Image(
                painter = painterResource(R.drawable.ic_melvetix_list_badge),
                contentDescription = null,
                modifier = Modifier.size(5.dp.times(4))
            )
        }
        BotanicText(text = model.dispensaryName, fontWeight = W600, maxLines = 2)
    }
}

/**
 * Each flag is added on its own, so the row may hold both labels, one, or neither. With neither,
 * it is an empty row that still takes up its top padding.
 */
@Composable
private fun OrderingCapabilities(
    modifier: Modifier = Modifier,
    model: DispensaryCardViewModel
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp.times(4)),
        verticalAlignment = Alignment.Top
    ) {
        if (model.showDeliveryFlag) {
            OrderingCapabilityLabel(stringResource((R.string.ordering_capability_delivery)))
        }
        if (model.showPickupFlag) {
            OrderingCapabilityLabel(stringResource((R.string.ordering_capability_pickup)))
        }
    }
}

@Composable
private fun StandardDispensaryHeader(model: DispensaryCardViewModel) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Absolute.spacedBy(2.dp.times(4))
    ) {
        Row {
            Logo(model = model)
            // The weighted spacer pushes the licence label to the far right, away from the logo.
            Spacer(Modifier.weight(1f))
            LicenceIndicator(model = model)
        }

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(1.dp.times(4))
        ) {
            Name(model = model, modifier = Modifier.weight(1f))

            // With the ad label, the name (weight 1) and the spacer (weight 0.25) split the width
            // left after the label and the 4dp gaps, so the name gets 80% and the spacer 20%.
            // Without the label, the name takes the whole width.
            if (model.showAdIndicator) {
                Spacer(modifier = Modifier.weight(1f/4))
                AdLabel()
            }
        }
    }
}

/**
 * Emits its parts straight into the caller's Column. The rating and the open status are always
 * drawn. Every other part after the rating has 4dp of top padding and depends on its own model
 * flag.
 */
@Composable
private fun DispensaryCardBody(model: DispensaryCardViewModel) {
    Rating(model)

    if (model.showOrderingCapabilities) {
        OrderingCapabilities(
            modifier = Modifier.padding(top = 1.dp.times(4)),
            model = model
        )
    }

    OpenStatusLabel(
        status = model.openStatus,
        text = model.openStatusLabel,
        modifier = Modifier.padding(top = 1.dp.times(4))
    )

    if (model.showDistance) {
        BotanicText(
            text = model.distance,
            fontSize = XSmall,
            modifier = Modifier.padding(top = 1.dp.times(4))
        )
    }

    if (model.showDeliveryInformation) {
        DeliveryInformation(model)
    }
}

@Composable
private fun OrderingCapabilityLabel(text: String) {
    // The empty icon lambda gives a text-only flag, with 8dp of padding at the sides and 2dp at
    // the top and bottom.
    BotanicFlag(
        icon = {},
        shape = botanicRoundedCornerShape,
        contentPadding = PaddingValues(horizontal = 2.dp.times(4), vertical = 1.dp.times(2)),
        text = text
    )
}

@Suppress("DEPRECATION")
@Composable
private fun LicenceIndicator(modifier: Modifier = Modifier, model: DispensaryCardViewModel) {
    // Until the stream emits, the state holds the empty initial value, so no label is drawn. Blank
    // emissions hide the label too, and the subscription lasts only while this composable stays in
    // composition.
    val licenseLabelText by model.licenseLabel.subscribeAsState(initial = "")

    if (licenseLabelText.isNotBlank()) {
        BotanicLicenseLabel(
            modifier = modifier,
            s = licenseLabelText
        )
    }
}

@Composable
private fun Rating(model: DispensaryCardViewModel) {
    ComposeBotanicRatingView(
        rating = model.ratingValue,
        reviewCount = model.ratingCount,
    )
}
