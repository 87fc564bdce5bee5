/*
 * Shows the reservation history as a Compose screen with a top bar, an up button, a
 * pull-to-refresh list of reservations grouped by date, and an empty state. The view model's Rx
 * streams are read through subscribeAsState, so each emission recomposes the content. Disposables
 * returned by refresh and load-more are kept in one remembered CompositeDisposable, which is
 * cleared when the content leaves composition or the model changes. Every tap is logged before the
 * view model is asked to navigate.
 */
package melvetix.android.pickup.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.ui.compose.UpNavigationButton
import melvetix.android.pickup.history.components.OrderHistorySection
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.android.ui.botanic.compose.LoadMoreLazyColumn

@Composable
fun OrderHistoryScreen(
    model: ReservationHistoryViewModel,
    logger: ReservationHistoryLogger,
    onBack: () -> Unit
) {
    // The Scaffold's inner padding is passed down as the content modifier so the list is not drawn
    // under the top bar.
    Scaffold(
        topBar = {
            val title = stringResource(R.string.tw_reservation_title)
            BotanicTopAppBar(title, navIcon = { UpNavigationButton { onBack() } })
        }
    ) { padding ->
        OrderHistoryScreenContent(
            model = model,
            logger = logger,
            modifier = Modifier.padding(padding)
        )
    }
}

@Composable
private fun OrderHistoryScreenContent(
    modifier: Modifier = Modifier,
    model: ReservationHistoryViewModel,
    logger: ReservationHistoryLogger
) {
    // Until the streams emit, the list starts empty and loading starts false, so the first frame
    // shows no rows and no spinner.
    val groupedReservations by model.groupedReservations.subscribeAsState(emptyList())
    val isLoading by model.observeIsLoading().subscribeAsState(false)
    // remember keeps the same container across recompositions, so subscriptions from repeated
    // refreshes and page loads collect in one place.
    val disposables = remember { CompositeDisposable() }
    val refreshState = rememberPullRefreshState(
        refreshing = isLoading,
        onRefresh = { disposables += model.refresh() }
    )

    // Keyed on model: if a different model is passed, the old effect's onDispose runs and clears
    // the previous model's pending subscriptions.
    DisposableEffect(model) {
        onDispose { disposables.clear() }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(refreshState)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        val isEmptyList by model.showEmptyView.subscribeAsState(false)
        // The empty view is shown whenever showEmptyView emits true, whatever groupedReservations
        // holds.
        when {
            isEmptyList -> EmptyOrdersScreen(
                modifier = Modifier.fillMaxSize(),
                onClick = { model.navigateToFinder() }
            )

            else -> {
                LoadMoreLazyColumn(
                    content = {
                        items(groupedReservations.size) { index ->
                            val reservations = groupedReservations[index]

                            // Each click passes the tapped item to the logger first, then to the
                            // matching navigation call.
                            OrderHistorySection(
                                title = reservations.formattedDate,
                                reservations = reservations.reservationViewModels,
                                onViewDetailsClick = {
                                    logger.logReservationTap(it)
                                    model.navigateToReservationDetails(it)
                                },
                                onReorderClick = {
                                    logger.logViewDispensaryTap(it)
                                    model.navigateToDispensary(it)
                                }
                            )

                            // Dividers go only between sections: with three groups, indices 0 and
                            // 1 get one and index 2 does not.
                            if (index < groupedReservations.lastIndex) {
                                Divider(thickness = 16.dp, color = Botanic.Color.melvetixWhite)
                            }
                        }
                    },
                    onLoadMore = { disposables += model.loadMore() }
                )

                // The indicator sits only in the list branch, so it never appears over the empty
                // view.
                PullRefreshIndicator(
                    refreshing = isLoading,
                    state = refreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }

    }
}
