/*
 * Renders a clickable menu item card inside a BotanicCard, picking a vertical or horizontal layout
 * from the orientation argument. Both layouts read the same MenuItemCardViewModel in the same
 * order: image, name, then brand, cannabinoid and rating rows gated by its show flags, then
 * quantity, an optional price and optional caller content. The vertical layout stacks everything
 * under a full-width image; the horizontal layout sets the image beside a column holding the rest.
 */
package melvetix.android.menu.ui.menuItemCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.BotanicCard
import melvetix.android.ui.botanic.compose.ComposeBotanicRatingView

/**
 * onClick goes to the card itself; extraContent, when given, is drawn after the price in either
 * layout.
 */
@Composable
fun MenuItemCard(
    modifier: Modifier = Modifier,
    orientation: MenuItemCardOrientation = MenuItemCardOrientation.VERTICAL,
    model: MenuItemCardViewModel,
    extraContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    BotanicCard(
        modifier = modifier,
        onClick = onClick
    ) {
        // Each orientation maps to one content composable, and both receive the same model and
        // extraContent.
        when (orientation) {
            MenuItemCardOrientation.VERTICAL -> {
                MenuItemCardVerticalContent(model, extraContent)
            }
            MenuItemCardOrientation.HORIZONTAL -> {
                MenuItemCardHorizontalContent(model, extraContent)
            }
        }
    }
}

@Composable
private fun MenuItemCardVerticalContent(
    model: MenuItemCardViewModel,
    extraContent: (@Composable () -> Unit)? = null
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        MenuItemImage(
            imageUrl = model.imageUrl,
            modifier = Modifier.fillMaxWidth()
        )

        MenuItemNameLabel(model.name)

        // The verified indicator flag is passed through to the brand label rather than checked
        // here.
        if (model.showBrandName) {
            MenuItemBrandLabel(
                model.brandName,
                model.showBrandVerifiedIndicator
            )
        }

        if (model.showCannabinoidContent) {
            MenuItemCannabinoid(
                label = model.thcContentLabel,
                value = model.cbdContentLabel,
            )
        }

        if (model.showRating) {
            ComposeBotanicRatingView(
                rating = model.ratingValue,
                reviewCount = model.reviewCountValue.toLong(),
            )
        }

        // When the card's height is bounded, this weighted spacer takes the leftover height,
        // pushing quantity, price and extra content to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        MenuItemQuantityLabel(model.quantity)

        // With no variant display model, no price is drawn.
        model.variantDisplayModel?.let { variant ->
            MenuItemPrice(variant)
        }

        if (extraContent != null) {
            // Adds 6 dp on top of the column's 2 dp spacing, so caller content sits 8 dp below the
            // item above it.
            Spacer(modifier = Modifier.height(6.dp))
            extraContent()
        }
    }
}

@Composable
private fun MenuItemCardHorizontalContent(
    model: MenuItemCardViewModel,
    extraContent: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Without fillMaxWidth the image keeps its own size beside the text column.
        MenuItemImage(imageUrl = model.imageUrl)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MenuItemNameLabel(model.name, 2)

            if (model.showBrandName) {
                MenuItemBrandLabel(
                    model.brandName,
                    model.showBrandVerifiedIndicator
                )
            }

            if (model.showCannabinoidContent) {
                MenuItemCannabinoid(
                    label = model.thcContentLabel,
                    value = model.cbdContentLabel
                )
            }

            if (model.showRating) {
                ComposeBotanicRatingView(
                    rating = model.ratingValue,
                    reviewCount = model.reviewCountValue.toLong(),
                )
            }

            // This weight acts inside the inner Column, so it expands only when that column's
            // height is bounded.
            Spacer(modifier = Modifier.weight(1f))

            MenuItemQuantityLabel(model.quantity)

            model.variantDisplayModel?.let { variant ->
                MenuItemPrice(variant)
            }

            if (extraContent != null) {
                // The gap here is 8 dp, against 6 dp in the vertical layout.
                Spacer(modifier = Modifier.height(8.dp))
                extraContent()
            }
        }
    }
}
