/*
 * Builds the order-details screen from an OrderDetailsViewModel, turning each of its RxJava
 * streams into Compose state with subscribeAsState. The main composable puts a scrolling column
 * inside a swipe-to-refresh container, inside a Scaffold with a top bar, and renders the body only
 * after showContent emits true. Back, refresh and tax taps go to lambdas the caller passes in,
 * while the dispensary, address, phone and menu taps call view-model methods directly. The private
 * composables below draw the header, the instructions box, the divider, the menu button and the
 * fine print.
 */
package melvetix.android.ordering.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import melvetix.android.core.ui.compose.UpNavigationButton
import melvetix.android.ordering.R
import melvetix.android.ordering.details.OrderDetailsViewModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonStyle
import melvetix.android.ui.botanic.compose.BotanicRoundedCornerShape
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.BotanicTopAppBar

@Composable
fun OrderDetailsScreen(
    model: OrderDetailsViewModel,
    onRefresh: () -> Unit,
    onPaymentClick: () -> Unit,
    onBackClick: () -> Unit
) {
    val scrollState = rememberScrollState()
    // The initial value true keeps the refresh indicator showing until the stream first emits,
    // because rememberSwipeRefreshState is built from isLoading on each recomposition.
    val isLoading by model.isLoading.subscribeAsState(true)
    // Defaults to false, so only the app bar and an empty refresh area show until the view model
    // says content is ready.
    val showContent by model.showContent.subscribeAsState(false)

    Scaffold(
        topBar = {
            BotanicTopAppBar(
                title = "Order Details",
                navIcon = { UpNavigationButton(onBackClick) }
            )
        },
        content = {
            SwipeRefresh(
                state = rememberSwipeRefreshState(isLoading),
                onRefresh = onRefresh
            ) {
                // The scroll state is remembered above the Scaffold, so the scroll position
                // survives recompositions of this content lambda.
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // These subscriptions sit before the showContent check, so they stay active
                    // while the body is hidden and hold the latest values when it appears. Until a
                    // stream emits, text fields show empty strings and the summary gets an empty
                    // list.
                    val orderId by model.orderId.subscribeAsState("")
                    val orderType by model.orderType.subscribeAsState("")
                    val dispensaryName by model.dispensaryName.subscribeAsState("")
                    val specialInstructions by model.specialInstructions.subscribeAsState("")
                    val cartItems by model.cartItems.subscribeAsState(listOf())
                    // A null default means the sections that depend on these values are left out
                    // until the first emission.
                    val dispensary by model.dispensaryDisplayModel.subscribeAsState(null)
                    val reservation by model.reservationViewModel.subscribeAsState(null)

                    if (showContent) {
                        Header(
                            orderId = orderId,
                            orderType = orderType,
                            dispensaryName = dispensaryName,
                            specialInstructions = specialInstructions,
                            onDispensaryClick = model::selectDispensaryName
                        )
                        Divider()
                        Column(
                            verticalArrangement = Arrangement.spacedBy(32.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            OrderStatusSection(model)
                            OrderSummarySection(cartItems)
                            // Comparing the safe call with true hides the delivery section both
                            // when no reservation has arrived and when its flag is false. The
                            // non-null assertion on the next line depends on this check having
                            // passed.
                            if (reservation?.showDeliveryAddress == true) {
                                val res = reservation!!
                                DeliveryAddressSection(
                                    res.name,
                                    res.deliveryAddress
                                )
                            }
                            dispensary?.let {
                                StoreDetailsSection(
                                    model = it,
                                    onAddressClick = model::selectAddress,
                                    onPhoneClick = model::selectPhone
                                )
                            }
                            // The payment section's tax tap goes to the caller's onPaymentClick
                            // rather than to the view model, unlike the other taps on this screen.
                            reservation?.let {
                                PaymentSection(
                                    model = it,
                                    onTaxClicked = onPaymentClick
                                )
                            }
                            BackToMenuButton(model::selectMenu)
                            FinePrint()
                        }
                    }
                }
            }
        }
    )
}

@Composable
private fun Header(
    orderId: String,
    orderType: String,
    dispensaryName: String,
    specialInstructions: String = "",
    onDispensaryClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        BotanicText(
            text = stringResource(R.string.order_details_greeting),
            fontSize = Botanic.FontSize.Medium,
            fontWeight = FontWeight.W800
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            BotanicText(
                text = orderType
            )
            // The weighted spacer takes the leftover width of the row, putting the order type at
            // the start and the order id at the far end.
            Spacer(Modifier.weight(1f))
            BotanicText(
                text = orderId
            )
        }
        // The dispensary name is shown in green and is clickable, which makes it look like a link
        // to the dispensary.
        BotanicText(
            text = dispensaryName,
            color = Botanic.Color.green,
            modifier = Modifier.clickable(onClick = onDispensaryClick)
        )
        // isNotBlank also hides instructions made only of whitespace, so the default empty string
        // shows no box.
        if (specialInstructions.isNotBlank()) {
            SpecialInstructions(specialInstructions)
        }
    }
}

@Composable
private fun SpecialInstructions(instructions: String) {
    // The background comes before the padding in the modifier chain, so the green rounded area
    // includes the 8 dp inset around the text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Botanic.Color.green20, BotanicRoundedCornerShape)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BotanicText(
            text = "Important message for your order:",
            fontSize = Botanic.FontSize.Small,
            fontWeight = FontWeight.W600
        )
        BotanicText(text = instructions)
    }
}

@Composable
private fun Divider() {
    // The Box has no content of its own, so its height and colour draw a full-width 1 dp grey
    // rule.
    Box(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(Botanic.Color.lightGrey)
    )
}

@Composable
private fun BackToMenuButton(onClick: () -> Unit) {
    // The Secondary style and full width make this button stretch across the column under the
    // other sections.
    BotanicButton(
        modifier = Modifier.fillMaxWidth(),
        style = BotanicButtonStyle.Secondary,
        text = stringResource(R.string.order_details_back_to_menu),
        onClick = onClick
    )
}

@Composable
private fun FinePrint() {
    BotanicText(
        text = stringResource(R.string.order_details_fine_print),
        color = Botanic.Color.grey,
        fontSize = Botanic.FontSize.XSmall
    )
}
