/*
 * Renders the delivery retailer list screen in Compose from the Rx streams of a
 * DeliveryListViewModel, converting each stream to Compose state. DeliveryListViewContent picks
 * one body from error, empty, loading or results, in that order of precedence, and emits it as
 * items of a load-more lazy column below a header image and an address field. In the results
 * state, a second, elevated copy of the counter and sort row slides in over the top of the list
 * whenever the QuickReturnEffect callback reports it should be visible. Taps and impressions call
 * back into the model's log and navigate methods. Disposables returned by loadMore and retry are
 * collected in one CompositeDisposable, which is cleared when the model changes or the screen
 * leaves composition.
 */
package melvetix.android.delivery.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import java.util.Locale

import melvetix.android.core.model.finder.FinderSortOption
import melvetix.android.core.ui.compose.QuickReturnEffect
import melvetix.android.core.ui.ext.PercentVisibleComputation
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.delivery.DeliveryListViewModel
import melvetix.android.delivery.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.Botanic.FontSize.XSmall
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonShapeStyle
import melvetix.android.ui.botanic.compose.BotanicButtonStyle
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.LoadMoreLazyColumn
import melvetix.android.ui.common.compose.ComposeGenericErrorView
import melvetix.android.ui.common.compose.delivery.DeliveryAddressField
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationViewModel
import melvetix.android.ui.dispensary.ComposeDispensaryCardView
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.mobile.models.dispensary.Dispensary

@Composable
internal fun DeliveryListViewContent(
    model: DeliveryListViewModel
) {
    val showEmptyView by model.showEmptyView.subscribeAsState(initial = false)
    // Loading starts true so the spinner shows before any stream emits, but error and empty still
    // win if they emit true first.
    val showLoadingView by model.showLoadingView.subscribeAsState(initial = true)
    val showErrorView by model.showErrorView.subscribeAsState(initial = false)
    val stores by model.stores.subscribeAsState(initial = emptyList())
    val sponsoredStores by model.sponsoredStores.subscribeAsState(initial = emptyList())
    // Until the first emission, the address field shows an empty string and the store lists are
    // empty.
    val deliveryAddressInput by model.deliveryAddress.subscribeAsState(initial = "")

    // remember keeps one container across recompositions; clear disposes its contents but leaves
    // it usable, so it still works after the effect restarts for a new model.
    val disposables = remember { CompositeDisposable() }
    DisposableEffect(model) {
        onDispose { disposables.clear() }
    }

    val listState = rememberLazyListState()
    var shouldShowTopCard by remember { mutableStateOf(false) }
    // The callback only flips shouldShowTopCard, which drives the AnimatedVisibility overlay
    // below.
    QuickReturnEffect(listState, threshold = 1, onVisibilityChange = { shouldShowTopCard = it })

    Box {
        LoadMoreLazyColumn(
            modifier = Modifier.background(Color.White).fillMaxHeight(),
            2,
            state = listState,
            onLoadMore = { disposables += model.loadMore() },
            content = {
                item { ListHeader() }
                item {
                    Box(Modifier.padding(16.dp)) {
                        // Shows the current address input from the model and passes user
                        // selections back through selectDeliveryAddressInput.
                        DeliveryAddressField(
                            deliveryAddressInput,
                            DeliveryAddressValidationViewModel(),
                            model::selectDeliveryAddressInput
                        )
                    }
                }
                when {
                    // The branches are checked in order, so only one body renders; for example, if
                    // showErrorView and showLoadingView are both true, only the error view
                    // appears.
                    showErrorView -> item {
                        // The impression callback is tied to layout of the error view, so it is
                        // logged when that item is laid out rather than when the flag changes.
                        val errorViewModifier = Modifier.onLayoutImpression(callback = { model.logErrorViewImpression() })
                        ComposeGenericErrorView(
                            modifier = errorViewModifier,
                            onClick = { model.logRetryTap(); disposables += model.retry() }
                        )
                    }
                    showEmptyView -> item {
                        EmptyDeliveryScreen(
                            Modifier.onLayoutImpression(callback = { model.logEmptyViewImpression() }),
                            onBrowseRetailersClick = { model.logBrowseRetailersTap(); model.navigateToFinder() }
                        )
                    }
                    showLoadingView -> item { BotanicLoadingIndicator() }
                    else -> {
                        // This inline row scrolls with the list; the overlay at the end of the Box
                        // shows the same row with elevation.
                        item { ResultCounterAndSort(model) }
                        // The promoted header and cards appear only when there are sponsored
                        // stores, whereas the all-retailers header below always shows in this
                        // branch, even for an empty store list.
                        if (sponsoredStores.isNotEmpty()) {
                            item { SectionHeader(stringResource(R.string.listings_promoted)) }
                            // Tapping a promoted card navigates with isSponsored false by default,
                            // while its order button passes true.
                            dispensaries(
                                items = sponsoredStores,
                                onDispensaryClicked = { handleDispensaryTap(model, it) },
                                onOrderNowClick = { handleDispensaryTap(model, it, isSponsored = true) },
                                onDispensaryImpression = { model.logDispensaryCardImpression(it) }
                            )
                        }
                        item { SectionHeader(stringResource(R.string.delivery_list_all_delivery_retailers)) }
                        dispensaries(
                            items = stores,
                            onDispensaryClicked = { handleDispensaryTap(model, it) },
                            onOrderNowClick = { handleDispensaryTap(model, it, isSponsored = true) },
                            onDispensaryImpression = { model.logDispensaryCardImpression(it) }
                        )
                    }
                }
            })

        // The overlay is drawn over the list top because it comes later in the same Box; on exit
        // it slides up by its full height.
        AnimatedVisibility(
            visible = shouldShowTopCard,
            enter = slideInVertically(),
            exit = slideOutVertically(targetOffsetY = { -it }),
            content = { ResultCounterAndSort(model, true) }
        )
    }
}

/**
 * The tap is logged before navigation, and the dispensary is identified to the model by its slug.
 */
private fun handleDispensaryTap(model: DeliveryListViewModel, dispensary: Dispensary, isSponsored: Boolean = false) {
    model.logDispensaryCardTap(dispensary)
    model.navigateToDispensary(dispensary.slug, isSponsored)
}

@Composable
private fun EmptyDeliveryScreen(
    modifier: Modifier = Modifier,
    onBrowseRetailersClick: () -> Unit
) {
    // The caller's modifier comes first, so its impression callback covers the whole column,
    // padding included.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With 16dp padding, this 26dp spacer and the 16dp gap from spacedBy, the image sits 58dp
        // below the column top.
        Spacer(Modifier.height(26.dp))
        Image(
            painter = painterResource(R.drawable.ill_delivery),
            contentDescription = null,
            modifier = Modifier
                .size(100.dp)
                .align(Alignment.CenterHorizontally)
        )
        BotanicText(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.delivery_list_out_of_delivery_zone),
            color = Botanic.Color.charcoal,
            fontWeight = FontWeight.W600,
            textAlign = TextAlign.Center,
        )
        BotanicText(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.delivery_list_out_of_delivery_zone_description),
            color = Botanic.Color.charcoal,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
        )
        val fixedBrowseRetailersText = stringResource(R.string.delivery_list_out_of_delivery_zone_browse_retailers)
            .lowercase(Locale.ROOT)
        BotanicButton(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth(),
            style = BotanicButtonStyle.Secondary,
            shapeStyle = BotanicButtonShapeStyle.Pill,
            text = fixedBrowseRetailersText,
            onClick = onBrowseRetailersClick
        )
    }
}

/**
 * Each call subscribes to the model on its own, so the inline row and the overlay row hold
 * separate subscriptions.
 */
@Composable
private fun ResultCounterAndSort(
    model: DeliveryListViewModel,
    showElevation: Boolean = false
) {
    val resultCount by model.resultCount.subscribeAsState(initial = "")
    // The sort control is hidden until a non-null sort option is emitted.
    val appliedSortOption by model.appliedSortOption.subscribeAsState(initial = null)

    // A 0dp shadow draws nothing, so the inline copy stays flat and only the overlay copy
    // (showElevation true) casts a shadow.
    val elevation = if (showElevation) Botanic.Elevation.low else 0.dp
    Row(
        modifier = Modifier
            .shadow(elevation = elevation)
            .background(Color.White)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BotanicText(
            text = resultCount,
            fontSize = XSmall,
            fontWeight = FontWeight.W600,
        )
        // The weighted spacer takes all leftover width and pushes the sort control to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1.0f))
        appliedSortOption?.let {
            SortControl(
                modifier = Modifier.clickable {
                    model.logSortTap()
                    // Tapping only logs the event and sets the picker flag on the model.
                    model.setShowSortPicker(true)
                },
                option = it
            )
        }
    }
}

@Composable
private fun SortControl(
    modifier: Modifier = Modifier,
    option: FinderSortOption
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BotanicText(
            text = "Sort by",
            fontSize = XSmall,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The option's display name is underlined in green next to a drop-down arrow, marking
            // the tappable part of the control.
            BotanicText(
                text = option.displayName,
                color = Botanic.Color.green,
                fontSize = XSmall,
                fontWeight = FontWeight.W600,
                textDecoration = TextDecoration.Underline,
            )
            Icon(
                painterResource(R.drawable.ic_arrow_drop_down_black_24dp),
                contentDescription = null,
                tint = Botanic.Color.green
            )
        }
    }
}

@Composable
internal fun SectionHeader(title: String) {
    // The title is uppercased with Locale.ROOT, so the result does not depend on device locale.
    BotanicText(
        modifier = Modifier.padding(16.dp),
        text = title.uppercase(Locale.ROOT),
        fontSize = XSmall,
        fontWeight = FontWeight.W800
    )
}

@Composable
internal fun ListHeader() {
    // FillWidth scales the image to the full width and lets its height follow the aspect ratio.
    Image(
        painter = painterResource(R.drawable.ic_delivery_list_header),
        contentScale = ContentScale.FillWidth,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        contentDescription = null
    )
}

/**
 * Adds one lazy item per card model and passes each model's Dispensary to the given click, order
 * and impression callbacks.
 */
private fun LazyListScope.dispensaries(
    items: List<DispensaryCardViewModel>,
    onDispensaryClicked: (Dispensary) -> Unit,
    onOrderNowClick: (Dispensary) -> Unit,
    onDispensaryImpression: (Dispensary) -> Unit
) {
    // Keys come from the dispensary id; both sections share one lazy column, so ids must be unique
    // across the sponsored and regular lists, because Compose rejects duplicate keys.
    itemsIndexed(items, key = { _, i -> i.dispensary.id }) { index, dispensary ->
        val baseCardModifier = Modifier
            .defaultMinSize(minHeight = 264.dp)
            .padding(horizontal = 16.dp)

        // The impression is reported through onLayoutImpression with a 0.5 fraction passed to
        // PercentVisibleComputation, and the order button is placed inside the card as its
        // content.
        ComposeDispensaryCardView(
            modifier = baseCardModifier.onLayoutImpression(
                callback = { onDispensaryImpression(dispensary.dispensary) },
                isVisibleComputation = PercentVisibleComputation(0.5f),
            ),
            model = dispensary,
            onClick = { onDispensaryClicked(dispensary.dispensary) },
            content = {
                BotanicButton(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.delivery_list_order_delivery_button),
                    onClick = { onOrderNowClick(dispensary.dispensary) })
            },
        )

        // Spacing between cards, not after the last one
        if (index < items.size - 1) {
            // With three cards, the check index < 2 adds spacers after indices 0 and 1; each
            // spacer belongs to its card's lazy item.
            Spacer(Modifier.size(width = 0.dp, height = 16.dp))
        }
    }
}
