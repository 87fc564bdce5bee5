/*
 * Renders the top header of a dispensary detail screen in Jetpack Compose, driven by RxJava
 * streams on DispensaryDetailsViewModel that are turned into Compose state with subscribeAsState.
 * The public composable draws nothing until a display model is emitted. It then lays out the logo
 * row with follow and share buttons, an info block, a row of action buttons, and optional
 * fulfillment and egress sections. The private composables below take plain values and callbacks
 * rather than streams, so all subscriptions live in the public composable. Disposables returned by
 * follow toggles are gathered in one CompositeDisposable that is cleared when the effect keyed on
 * the view model is disposed.
 */
package melvetix.android.dispensary.uicomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.text.NumberFormat
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.dispensary.DispensaryAnalyticsContext
import melvetix.android.dispensary.DispensaryDetailsViewModel
import melvetix.android.dispensary.R
import melvetix.android.dispensary.core.DispensaryTab
import melvetix.android.dispensary.fufillment.FulfillmentToggleAnalyticsContext
import melvetix.android.dispensary.fufillment.FulfillmentToggleViewModel
import melvetix.android.dispensary.fufillment.FulfillmentToggleWithDeliveryAddressInput
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonBorders
import melvetix.android.ui.botanic.compose.BotanicButtonColors
import melvetix.android.ui.botanic.compose.BotanicButtonShapeStyle
import melvetix.android.ui.botanic.compose.BotanicFollowButton
import melvetix.android.ui.botanic.compose.BotanicIndicator
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.ComposeBotanicRatingView
import melvetix.android.ui.botanic.compose.SpanStyles
import melvetix.android.ui.botanic.compose.botanicBorder
import melvetix.android.ui.common.OpenStatusLabel
import melvetix.android.ui.common.RemoteImage
import melvetix.android.ui.common.compose.BotanicShareButton

@Composable
internal fun DispensaryDetailHeaderView(
    detailsViewModel: DispensaryDetailsViewModel,
    fulfillmentViewModel: FulfillmentToggleViewModel,
    fulfillmentAnalyticsContext: FulfillmentToggleAnalyticsContext,
    analyticsContext: DispensaryAnalyticsContext,
    onScheduleClick: () -> Unit,
    onClaimBusinessClick: () -> Unit,
    onMelvetixListWinnerClick: () -> Unit,
) {
    // Starts as false, so the follow button shows the not-following state until observeFollowed
    // emits its first value.
    val isFollowed by detailsViewModel.observeFollowed.subscribeAsState(initial = false)
    // Starts as null, which makes the whole header compose to nothing until the first display
    // model arrives.
    val displayModel by detailsViewModel.observeDispensaryDisplayModel.subscribeAsState(null)
    // remember keeps one container across recompositions, so disposables added by earlier follow
    // taps are still held when later ones are added.
    val interactionsDisposable = remember { CompositeDisposable() }
    // Keyed on detailsViewModel, so onDispose runs when the header leaves composition or the view
    // model instance changes. clear() disposes the held subscriptions but leaves the container
    // usable, which matters because the remembered container is reused after a key change.
    DisposableEffect(detailsViewModel) {
        onDispose {
            interactionsDisposable.clear()
        }
    }
    // Inside let, displayModel is the non-null snapshot. The follower count below is seeded from
    // the model's own followerCount, so a number shows before observeFollowerCount emits.
    displayModel?.let { displayModel ->
        val followCount by detailsViewModel.observeFollowerCount
            .subscribeAsState(displayModel.dispensary.followerCount)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(16.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // orEmpty() hands RemoteImage an empty string when the model has no logo URL.
                RemoteImage(
                    url = displayModel.logoImageUrl.orEmpty(),
                    modifier = Modifier
                        .size(60.dp)
                        .clip(CircleShape)
                        .border(1.dp, Botanic.Color.lightGrey, CircleShape),
                )
                // The weighted spacer takes all leftover width, which pushes the follow and share
                // buttons to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // toggleFollow() returns a disposable. Adding it to the composite means it is
                // disposed together with the header's other interactions.
                BotanicFollowButton(
                    isFollowing = isFollowed,
                    onClick = {
                        interactionsDisposable += detailsViewModel.toggleFollow()
                    },
                )
                BotanicShareButton(
                    onClick = {
                        detailsViewModel.selectShare()
                    },
                )
            }

            Spacer(Modifier.height(16.dp))

            // These three streams default to hidden or empty, so the claim link and winner badge
            // stay absent until the view model says otherwise.
            val showClaimBusinessLink by detailsViewModel.showClaimBusinessLink.subscribeAsState(false)
            val claimBusinessLinkText by detailsViewModel.claimBusinessLinkText.subscribeAsState("")
            val showMelvetixListWinnerBadge by detailsViewModel.showMelvetixListWinnerBadge
                .subscribeAsState(false)
            // Each callback runs the caller's navigation lambda first and then logs the matching
            // analytics tap.
            DispensaryInfoView(
                displayModel = displayModel,
                followerCount = followCount,
                claimBusinessLinkText = claimBusinessLinkText,
                showClaimBusinessLink = showClaimBusinessLink,
                showMelvetixListWinnerBadge = showMelvetixListWinnerBadge,
                onOpenStatusClick = {
                    onScheduleClick()
                    analyticsContext.logScheduleTap()
                },
                onClaimBusinessClick = {
                    onClaimBusinessClick()
                    analyticsContext.logClaimBusinessTap()
                },
                onMelvetixListWinnerClick = {
                    onMelvetixListWinnerClick()
                    analyticsContext.logMelvetixListWinnerTap()
                },
            )

            Spacer(Modifier.height(18.dp))

            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // getShowAboutButton() is a plain call rather than a subscribed stream, so its
                // result is read again only when this composable recomposes for another reason.
                if (detailsViewModel.getShowAboutButton()) {
                    ActionButton(
                        text = stringResource(R.string.about),
                        icon = R.drawable.ic_dispensary_24dp,
                        modifier = Modifier.weight(1f),
                        onClick = {
                            detailsViewModel.selectTab(DispensaryTab.About)
                        },
                    )
                }
                // Call is the only unconditional button. Every button has weight 1f, so two
                // buttons each take half the row and three take a third each, minus the 8.dp gaps.
                ActionButton(
                    text = stringResource(R.string.call),
                    icon = R.drawable.ic_phone_outline,
                    modifier = Modifier.weight(1f),
                    onClick = {
                        detailsViewModel.selectCall()
                    },
                )
                if (detailsViewModel.getShowDirectionsButton()) {
                    ActionButton(
                        text = stringResource(R.string.directions),
                        icon = R.drawable.ic_map,
                        modifier = Modifier.weight(1f),
                        onClick = {
                            detailsViewModel.selectDirections()
                        },
                    )
                }
            }

            Spacer(Modifier.height(18.dp))

            val enableFulfillmentToggle by detailsViewModel.enableFulfillmentToggle
                .subscribeAsState(initial = false)
            // The toggle is only composed while the stream reports true. Pickup and delivery
            // availability are passed as current view model values.
            if (enableFulfillmentToggle) {
                FulfillmentToggleWithDeliveryAddressInput(
                    model = fulfillmentViewModel,
                    pickupEnabled = detailsViewModel.isReservationEnabled,
                    deliveryEnabled = detailsViewModel.isDeliveryEnabled,
                    context = fulfillmentAnalyticsContext,
                )
            }

            val showUberEgress by detailsViewModel.showUberEgress.subscribeAsState(false)
            if (showUberEgress) {
                UberEatsEgress(
                    modifier = Modifier.onLayoutImpression {
                        detailsViewModel.logUberEatsEgressImpression()
                    },
                    onClick = {
                        detailsViewModel.selectUberEgress()
                    },
                )
            }

            val showRetailerEgress by detailsViewModel.showRetailerEgress
                .subscribeAsState(false)

            // The egress view model stream is subscribed only while this branch is composed. It
            // stays null until it emits, and nothing is drawn in that case.
            if (showRetailerEgress) {
                val viewModel by detailsViewModel.dispensaryEgressViewModel
                    .subscribeAsState(null)
                viewModel?.let {
                    DispensaryEgressView(
                        model = it,
                        context = analyticsContext,
                    )
                }
            }
        }
    }
}

/**
 * Draws link-styled text followed by an info icon. Only the text carries the click handler, and
 * the icon has a null content description, so accessibility services treat it as decorative.
 */
@Composable
private fun ClaimBusinessLink(
    text: String,
    onClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BotanicText(
            string = buildAnnotatedString {
                withStyle(SpanStyles.link()) { append(text) }
            },
            fontSize = Botanic.FontSize.XSmall,
            fontWeight = FontWeight.W600,
            modifier = Modifier.clickable(onClick = onClick),
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_info_small),
            contentDescription = null,
        )
    }
}

/**
 * Stateless info block that receives the model, counts, flags and callbacks from the header.
 * Optional pieces (tags, winner badge, claim link) each bring their own leading spacer, so a
 * hidden piece leaves no gap.
 */
@Composable
private fun DispensaryInfoView(
    displayModel: DispensaryDisplayModel,
    followerCount: Int,
    claimBusinessLinkText: String,
    showClaimBusinessLink: Boolean,
    showMelvetixListWinnerBadge: Boolean,
    onOpenStatusClick: () -> Unit,
    onClaimBusinessClick: () -> Unit,
    onMelvetixListWinnerClick: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The tag row is skipped entirely when headerTags is empty, so no zero-height row or
        // spacing is added.
        if (displayModel.headerTags.isNotEmpty()) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                displayModel.headerTags.forEach {
                    BotanicIndicator(label = it)
                }
            }
        }

        BotanicText(
            text = displayModel.name,
            fontSize = Botanic.FontSize.Medium,
            modifier = Modifier.semantics {
                // Sets an explicit accessibility description that prefixes the name, for example
                // "dispensary name Green Leaf".
                contentDescription = "dispensary name ${displayModel.name}"
            },
        )

        // The 8.dp spacer sits inside the condition, so a hidden badge does not add extra space
        // under the name.
        if (showMelvetixListWinnerBadge) {
            Spacer(Modifier.height(8.dp))
            MelvetixListWinnerBadge(onClick = onMelvetixListWinnerClick)
        }

        Spacer(Modifier.height(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // A null rating or review count falls back to 0.0 and 0L, so the rating view always
            // gets numbers. The Int review count is widened to Long.
            val starRating = displayModel.dispensary.starRating
            val reviewCount = displayModel.dispensary.numberOfReviews
            ComposeBotanicRatingView(
                rating = starRating ?: 0.0,
                reviewCount = reviewCount?.toLong() ?: 0L,
            )

            // The plural form is chosen from the raw followerCount, while the displayed number
            // uses the default-locale NumberFormat. For example, 1234 becomes "1,234" in a US
            // locale and takes the plural form.
            BotanicText(
                text = "• " + pluralStringResource(
                    R.plurals.follower_count,
                    followerCount,
                    NumberFormat.getInstance().format(followerCount),
                ),
                fontSize = Botanic.FontSize.XSmall,
            )
        }
        Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            BotanicText(
                text = displayModel.distance(),
                fontSize = Botanic.FontSize.XSmall,
                fontWeight = FontWeight.W600,
            )
            // The weighted spacer pushes the open-status label to the right edge, opposite the
            // distance text.
            Spacer(Modifier.weight(1.0f))
            // Tapping the status label runs onOpenStatusClick, which the header wires to its
            // schedule callback and analytics.
            OpenStatusLabel(
                text = displayModel.openStatusString,
                status = displayModel.openStatus,
                onClick = onOpenStatusClick,
            )
        }

        // claimBusinessLinkText defaults to an empty string in the header, so this flag alone
        // decides whether the link is shown.
        if (showClaimBusinessLink) {
            Spacer(Modifier.height(8.dp))
            ClaimBusinessLink(
                text = claimBusinessLinkText,
                onClick = onClaimBusinessClick,
            )
        }
    }
}

/**
 * Makes the whole row clickable and gives it an onClickLabel for accessibility actions. The image
 * and trailing icon have null descriptions, so the label and the visible text describe the badge.
 */
@Composable
private fun MelvetixListWinnerBadge(onClick: () -> Unit) = Row(
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier.clickable(
        onClickLabel = stringResource(id = R.string.melvetix_list_winner_click_label),
        onClick = onClick,
    ),
) {
    Image(
        painter = painterResource(id = R.drawable.ic_melvetix_list_badge),
        contentDescription = null,
    )

    BotanicText(text = stringResource(id = R.string.melvetix_list_winner))
    Icon(
        painter = painterResource(id = R.drawable.ic_info_small),
        contentDescription = null,
    )
}

/**
 * The caller's modifier is applied to the outer column, so modifiers such as the impression
 * tracker see the separator and the bordered row together.
 */
@Composable
private fun UberEatsEgress(modifier: Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A separator that sets this block apart as an alternative to the fulfillment and retailer
        // options above it.
        BotanicText(
            text = "- OR -",
            fontSize = Botanic.FontSize.XSmall,
            color = Botanic.Color.grey,
            fontWeight = FontWeight.W800,
        )
        // botanicBorder is applied before padding, so the border wraps the padded area rather than
        // sitting inside it.
        Row(
            modifier = Modifier
                .botanicBorder()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_uber_eats),
                contentDescription = "",
                modifier = Modifier.size(36.dp),
            )
            // The button's weight 1f lets it fill the width left after the fixed 36.dp logo and
            // the 8.dp gap.
            BotanicButton(
                colors = BotanicButtonColors.primary(Botanic.Color.charcoal),
                modifier = Modifier.weight(1f),
                onClick = onClick,
                content = {
                    BotanicText(
                        text = stringResource(id = R.string.rewards_dispensary_egress_uber),
                        fontSize = Botanic.FontSize.XSmall,
                        fontWeight = FontWeight.W500,
                    )
                },
            )
        }
    }
}

/**
 * Shared secondary-styled, rounded-rectangle button used for About, Call and Directions. The
 * modifier parameter lets the caller set the equal weights.
 */
@Composable
private fun ActionButton(
    text: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The icon has a null content description because the text label beside it already names the
    // action.
    BotanicButton(
        colors = BotanicButtonColors.secondary(),
        stroke = BotanicButtonBorders.legacySecondary(),
        modifier = modifier,
        onClick = onClick,
        shapeStyle = BotanicButtonShapeStyle.RoundedRectangle,
        content = {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
            )
            BotanicText(
                text = text,
                fontSize = Botanic.FontSize.XSmall,
                fontWeight = FontWeight.W600,
            )
        },
    )
}
