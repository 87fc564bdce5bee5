/*
 * Renders one product offer as a white, tappable card that draws all of its data from a
 * ProductOfferCardViewModel and keeps no state of its own. ProductOfferCard lays out a dispensary
 * column beside a price column, with an add-to-cart button below, and hands the dispensary fields
 * to three private row helpers. Optional pieces (sale indicator, distance, license badge) appear
 * only when their labels are non-blank. The two callbacks go straight to click handlers, so the
 * caller decides what a card tap or an add-to-cart tap does.
 */
package melvetix.android.product.detail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicIndicator
import melvetix.android.ui.botanic.compose.BotanicRoundedCornerShape
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.ComposeBotanicRatingView
import melvetix.android.ui.common.OpenStatusLabel
import melvetix.android.ui.common.RemoteImage
import melvetix.android.ui.common.compose.AddToCartButton
import melvetix.android.ui.common.compose.SaleIndicator
import melvetix.mobile.models.OpenStatus
import melvetix.mobile.models.product.ProductDispensarySummary
import melvetix.mobile.models.product.ProductMenuItemSummary
import melvetix.mobile.models.product.ProductOffer
import melvetix.mobile.ui.product.ProductOfferCardViewModel

/**
 * The clickable modifier is on the outer Column, so onClick is bound to the whole card surface,
 * while onAddToCart is only wired to the button; the 16dp spacedBy puts that gap between the info
 * row and the button.
 */
@Composable
fun ProductOfferCard(model: ProductOfferCardViewModel, onClick: () -> Unit, onAddToCart: () -> Unit) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Row measures these children in order, so this column takes 65% of the width it is
            // offered and the price column's fillMaxWidth then fills what is left; for example, on
            // a 300dp row this column gets about 195dp.
            Column(
                modifier = Modifier.fillMaxWidth(0.65f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                DispensaryImageAndName(
                    name = model.dispensaryName,
                    imageUrl = model.dispensaryImageUrl,
                )
                // The 4dp top padding adds to the column's 4dp spacedBy, giving an 8dp gap above
                // this row but only 4dp between it and the hours row.
                LicenseAndRating(
                    modifier = Modifier.padding(top = 4.dp),
                    licenseLabel = model.dispensaryLicenseLabel,
                    rating = model.dispensaryRating,
                    reviewCount = model.dispensaryReviewCount,
                )
                HoursAndDistance(
                    status = model.dispensaryOpenStatus,
                    openStatusLabel = model.dispensaryOpenStatusLabel,
                    distanceLabel = model.dispensaryDistanceLabel
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both labels must be non-blank. If only one is filled, for example a discount
                // with an empty original price, the sale indicator is dropped and only the current
                // price shows.
                if (model.discountLabel.isNotBlank() && model.originalPriceLabel.isNotBlank()) {
                    SaleIndicator(
                        discount = model.discountLabel,
                        price = model.originalPriceLabel
                    )
                }

                BotanicText(
                    text = model.priceLabel,
                    fontSize = Botanic.FontSize.Large,
                    fontWeight = FontWeight.W700,
                )
            }
        }
        AddToCartButton(
            onClick = onAddToCart
        )
    }
}


/**
 * Shows a 32dp dispensary image clipped to BotanicRoundedCornerShape, next to the name in
 * underlined small semibold text; the URL is passed to RemoteImage unchanged.
 */
@Composable
private fun DispensaryImageAndName(name: String, imageUrl: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteImage(
            url = imageUrl,
            modifier = Modifier
                .size(32.dp)
                .clip(BotanicRoundedCornerShape)
        )
        BotanicText(
            text = name,
            fontSize = Botanic.FontSize.Small,
            fontWeight = FontWeight.W600,
            textDecoration = TextDecoration.Underline
        )
    }
}

/**
 * The open-status label is always drawn, even when its text is blank, because only the distance
 * part is conditional.
 */
@Composable
private fun HoursAndDistance(
    status: OpenStatus,
    openStatusLabel: String,
    distanceLabel: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OpenStatusLabel(
            text = openStatusLabel,
            status = status,
        )

        // The bullet separator and the distance are shown or hidden together, so a missing
        // distance leaves no trailing bullet after the open status.
        if (distanceLabel.isNotBlank()) {
            BotanicText(text = "•")

            BotanicText(
                text = distanceLabel,
                fontSize = Botanic.FontSize.XSmall,
            )
        }
    }
}

/**
 * The modifier is applied to the Row so the caller can add spacing, as ProductOfferCard does with
 * its top padding.
 */
@Composable
private fun LicenseAndRating(
    modifier: Modifier = Modifier,
    licenseLabel: String,
    rating: Double,
    reviewCount: Long,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the license badge is optional. The rating view is always rendered, including for a
        // rating of 0.0 or a review count of 0.
        if (licenseLabel.isNotBlank()) {
            BotanicIndicator(label = licenseLabel)
        }

        ComposeBotanicRatingView(
            rating = rating,
            reviewCount = reviewCount
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ProductOfferCardPreview() {
    // Every label here is non-blank, so the preview shows the sale indicator, the license badge
    // and the distance together.
    val o = object : ProductOfferCardViewModel {
        val offer = ProductOffer(
            "test",
            "test",
            ProductDispensarySummary(),
            ProductMenuItemSummary()
        )
        override val dispensaryName = "Green Valley Dispensary"
        override val dispensaryImageUrl = ""
        override val dispensaryLicenseLabel ="MED"
        override val dispensaryRating = 4.5
        override val dispensaryReviewCount = 129L
        override val dispensaryOpenStatus = OpenStatus.OPEN
        override val dispensaryOpenStatusLabel = "Open until 4:20pm"
        override val dispensaryDistanceLabel = "2.3 mi away"
        override val discountLabel = "$5.00 off"
        override val originalPriceLabel = "$20.00"
        override val priceLabel = "$15.00"
    }
    ProductOfferCard(
        o, {}, {}
    )
}
