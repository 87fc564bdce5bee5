/*
 * Builds a tappable Compose card for one menu item from a MenuItemViewModel. The card shows an
 * image, the name, an optional brand line, optional THC/CBD figures, an optional rating, the
 * quantity, a price block and an optional add-to-bag button. MenuItemCard reads the view model's
 * show* flags to decide which of these sections appear, and the private helpers BrandName,
 * SaleIndicator and PriceText draw the smaller pieces. The button's busy state comes from an
 * RxJava stream that is collected as Compose state.
 */
package melvetix.android.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import melvetix.android.core.ui.displaymodels.MenuItemVariantDisplayModel
import melvetix.android.menu.ui.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonHeightStyle
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.ComposeBotanicRatingView
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape
import melvetix.android.ui.common.RemoteImage
import melvetix.android.ui.common.compose.DiscountIndicator
import melvetix.android.ui.deals.compose.OfferIndicator

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental. The whole card surface calls onClick, while the add-to-bag button has its own
 * separate callback.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MenuItemCard(
        modifier: Modifier = Modifier,
        viewModel: MenuItemViewModel,
        onClick: () -> Unit,
        onAddToBagClick: (() -> Unit)? = null,
) {
    Card(
        onClick = onClick,
            modifier = modifier,
            shape = botanicRoundedCornerShape,
            elevation = Botanic.Elevation.low
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null imageUrl is passed as an empty string. The fixed 114 dp height with
                // aspect ratio 1 makes the image a square, and the parent column centres it
                // horizontally.
                RemoteImage(
                    modifier = Modifier
                        .height(114.dp)
                        .aspectRatio(1f, false),
                    imageUrl = viewModel.imageUrl ?: ""
                )
            }
            BotanicText(
                text = viewModel.name,
                weight = FontWeight.W600, lines = 1
            )
            if (viewModel.showBrandName) {
                BrandName(viewModel)
            }
            // The outer flag decides whether the row exists at all, and the inner flags decide
            // which of the THC and CBD labels it holds. If the outer flag is true and both inner
            // flags are false, an empty row is still placed in the column.
            if (viewModel.showCannabinoidContent) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (viewModel.showThcContent) {
                        BotanicText(
                            text = stringResource(
                                R.string.dispensary_menu_thc_content,
                                viewModel.thcContent
                            ),
                            fontSize = Botanic.FontSize.XSmall,
                            weight = FontWeight.W600
                        )
                    }
                    if (viewModel.showCbdContent) {
                        BotanicText(
                            text = stringResource(
                                R.string.dispensary_menu_cbd_content,
                                viewModel.cbdContent
                            ),
                            fontSize = Botanic.FontSize.XSmall,
                            weight = FontWeight.W600
                        )
                    }
                }
            }
            // A missing rating is shown as 0.0 and a missing review count as 0 rather than hiding
            // the view, so visibility depends only on isRatingVisible.
            if (viewModel.isRatingVisible) {
                ComposeBotanicRatingView(
                    rating = viewModel.ratingValue ?: 0.0,
                    ratingCount = viewModel.reviewCountValue ?: 0
                )
            }
            // The weighted spacer can only grow when the card gets a bounded height, for example
            // in a fixed-size grid cell. It then takes the leftover space, which pushes the
            // quantity, the price block and the button to the bottom so prices line up across
            // cards.
            Spacer(Modifier.weight(1f))
            BotanicText(
                text = viewModel.quantity,
                fontSize = Botanic.FontSize.XSmall, weight = FontWeight.W600
            )
            // The whole price block, including any sale or offer indicator, is skipped when the
            // item has no variant display model.
            viewModel.variantDisplayModel?.let { variantDisplayModel ->
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The sale layout wins over the offer layout when both flags are true. It
                    // shows the price in the deal colour, followed by the discount label and the
                    // original price.
                    if (viewModel.showSaleIndicator) {
                        PriceText(
                            text = variantDisplayModel.price,
                            color = Botanic.Color.deal
                        )
                        SaleIndicator(variantDisplayModel)
                    } else if (viewModel.showOfferIndicator) {
                        PriceText(text = variantDisplayModel.price)
                        OfferIndicator(
                            text = viewModel.offersTitle
                        )
                    } else {
                        PriceText(text = variantDisplayModel.price)
                    }
                }
            }
            if (viewModel.showAddToBagButton) {
                Spacer(modifier = Modifier.height(10.dp))
                // The initial value false is used until the stream emits. While the value is true,
                // the button is disabled and its title changes, so a second tap cannot start
                // another add.
                val isAddingToBag = viewModel.isAddingToBag.subscribeAsState(false)

                // If onAddToBagClick is null, the button can still be shown and enabled, but
                // tapping it does nothing.
                BotanicButton(
                    modifier = Modifier.fillMaxWidth(),
                    heightStyle = BotanicButtonHeightStyle.Short,
                    title = if (isAddingToBag.value) "adding to bag" else "add to bag",
                    enabled = !isAddingToBag.value,
                    onClick = { onAddToBagClick?.invoke() }
                )
            }
        }
    }
}


/**
 * Places the discount label next to the pre-discount price in extra-small text, 4 dp apart and
 * centred vertically.
 */
@Composable
private fun SaleIndicator(
    model: MenuItemVariantDisplayModel
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DiscountIndicator(model.discountLabel)
        BotanicText(
            text = model.originalPrice,
            fontSize = Botanic.FontSize.XSmall
        )
    }
}

/**
 * Draws the brand name in extra-small text. When showBrandVerifiedIndicator is true, it appends a
 * space and an inline verified icon after the name.
 */
@Composable
private fun BrandName(
    model: MenuItemViewModel,
) {
    val font = Botanic.FontSize.XSmall

    val text = model.brandName
    if (model.showBrandVerifiedIndicator) {
        // The id "icon" passed to appendInlineContent must match the key in the inlineContent map
        // below. If it does not, the placeholder gets no composable and the icon does not appear.
        val formattedTitle = buildAnnotatedString {
            append(text)
            append(" ")
            appendInlineContent("icon")
        }
        // The placeholder is sized in sp, so the 14 by 14 icon scales with the user's font size in
        // the same way as the text around it.
        val inlineContent = mapOf(
            Pair(
                // This tells the [CoreText] to replace the placeholder string "icon" by the composable given in the [InlineTextContent] object.
                "icon",
                InlineTextContent(
                    // Placeholder tells text layout the expected size and vertical alignment of children composable.
                    Placeholder(
                        width = 14.sp,
                        height = 14.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    )
                ) {
                    // This Icon will fill maximum size, which is specified by the [Placeholder] above.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_verified),
                        contentDescription = null, // decorative element
                        tint = Botanic.Color.brand
                    )
                }
            )
        )
        BotanicText(
            text = formattedTitle,
            inlineContent = inlineContent,
            fontSize = font
        )
    } else {
        // Without the verified flag, the plain brand string is drawn, so no inline content map is
        // built.
        BotanicText(
            text = text,
            fontSize = font
        )
    }
}

/**
 * Draws a price in large, semi-bold text. The default Color.Unspecified sets no colour of its own,
 * so only the sale layout passes a colour, Botanic.Color.deal.
 */
@Composable
private fun PriceText(
    text: String,
    color: Color = Color.Unspecified
) {
    BotanicText(
        text = text,
        color = color,
        fontSize = Botanic.FontSize.Large,
        weight = FontWeight.W600
    )
}
