/*
 * Lays out the add-to-cart confirmation: the item image beside its name, brand and package size,
 * followed by two full-width buttons. The layout holds no state of its own and hands both button
 * actions to the caller's callbacks.
 */
@file:JvmName("AddedToCartBottomSheetDialogKt")

package melvetix.android.ordering

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import melvetix.android.pickup.common.CartItemViewModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonStyle
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.RemoteImage

@Composable
internal fun AddedToCartContent(
    cartItemViewModel: CartItemViewModel,
    onReviewOrder: () -> Unit,
    onContinueShopping: () -> Unit
) {
    // Places 16dp between the item row and each button.
    Column(
        verticalArrangement = (Arrangement.spacedBy(16.dp)),
        horizontalAlignment = Alignment.Start
    ) {
        // Top alignment lines the first text line up with the top edge of the image.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The image is fixed at 72dp whatever its source size, and 18dp separates it from the
            // text column.
            RemoteImage(
                modifier = Modifier.size(72.dp),
                imageUrl = cartItemViewModel.imageUrl
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The name is the only text in semi-bold and at Small size, so it reads as the
                // heading.
                BotanicText(
                    text = cartItemViewModel.name,
                    fontSize = Botanic.FontSize.Small,
                    fontWeight = FontWeight.W600
                )
                // The brand and package size use the smaller XSmall size.
                BotanicText(
                    text = cartItemViewModel.brand,
                    fontSize = Botanic.FontSize.XSmall
                )
                BotanicText(
                    text = cartItemViewModel.packageSize,
                    fontSize = Botanic.FontSize.XSmall
                )
            }
        }
        // The review button uses the default style, which makes it the primary action.
        BotanicButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onReviewOrder,
            label = stringResource(R.string.atb_confirmation_review_order)
        )
        // The Secondary style visually ranks continue shopping below reviewing the order.
        BotanicButton(
            modifier = Modifier.fillMaxWidth(),
            style = BotanicButtonStyle.Secondary,
            onClick = onContinueShopping,
            label = stringResource(R.string.atb_confirmation_continue_shopping)
        )
    }
}
