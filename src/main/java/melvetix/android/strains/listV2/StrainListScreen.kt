/*
 * Draws a strain playlist screen in Compose. It has a top bar, a bottom sheet that shows the full
 * HTML description, and a load-more list. The list holds a header, a sticky filter and sort bar,
 * and then one of three things: a spinner, an error view, or strain cards. StrainListScreen owns
 * the sheet state and the coroutine scope and passes a read-more callback down to
 * StrainListScreenContent, which reads its state from StrainPlaylistViewModel flows through
 * collectAsState. User actions go back either as calls on the model or as callbacks to the caller,
 * and several taps log an analytics event first.
 */
package melvetix.android.strains.listV2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.fromHtml
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import melvetix.android.core.ui.compose.UpNavigationButton
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.filter.FilterChipList
import melvetix.android.strains.hub.StrainPlaylistViewModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicRoundedCornerShape
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.BotanicTopAppBar
import melvetix.android.ui.botanic.compose.ComposeBotanicBottomSheetLayout
import melvetix.android.ui.botanic.compose.LoadMoreLazyColumn
import melvetix.android.ui.botanic.compose.SpanStyles
import melvetix.android.ui.common.compose.BotanicShareButton
import melvetix.android.ui.common.compose.ComposeGenericErrorView
import melvetix.android.ui.common.compose.ListResultToolbar
import melvetix.android.ui.strain.ComposeStrainCard
import melvetix.android.ui.strain.ComposeStrainCardViewModel
import melvetix.android.ui.strain.R
import melvetix.android.ui.strain.StrainCardOrientation
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.models.Sort
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvents
import melvetix.mobile.ui.analytics.withIndex

/**
 * Top-level entry. It wraps the list content in a bottom sheet layout inside a Scaffold, so the
 * sheet overlays the list, and both sit below the top app bar.
 */
@Composable
fun StrainListScreen(
    model: StrainPlaylistViewModel,
    context: AnalyticsContext,
    onFilterChange: (FilterGroup?, List<FilterGroup>, List<FilterOption>) -> Unit,
    onSortClick: () -> Unit,
    onBack: () -> Unit
) {
    // The title is read here for both the app bar and the sheet heading, and the description is
    // read for the sheet body; the content composable collects the same flows again on its own.
    val title: String by model.title.collectAsState()
    val descriptionHtml: String by model.descriptionHtml.collectAsState()

    // The sheet starts hidden, and the only place that opens it is the read-more callback below.
    val sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // sheetState.show() suspends, so the click callback needs a composition-bound scope to launch
    // it from; launched work is cancelled when this composable leaves the composition.
    val scope: CoroutineScope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            BotanicTopAppBar(
                title = title,
                navIcon = { UpNavigationButton(onClick = onBack) }
            )
        }
    ) { values: PaddingValues ->
        ComposeBotanicBottomSheetLayout(
            state = sheetState,
            title = title,
            sheetContent = {
                DescriptionText(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    html = descriptionHtml
                )
            }
        ) {
            // The Scaffold's padding values are applied here so the list starts below the top bar
            // instead of under it.
            StrainListScreenContent(
                modifier = Modifier.padding(values),
                model = model,
                context = context,
                onReadMore = { scope.launch { sheetState.show() } },
                onFilterChange = onFilterChange,
                onSortClick = onSortClick
            )
        }
    }
}

/**
 * Builds the scrolling list from the model's state. Header and filter bar appear only while
 * showHeader is true, and the body shows exactly one branch of the when below.
 */
@Composable
private fun StrainListScreenContent(
    modifier: Modifier = Modifier,
    model: StrainPlaylistViewModel,
    context: AnalyticsContext,
    onReadMore: () -> Unit,
    onFilterChange: (FilterGroup?, List<FilterGroup>, List<FilterOption>) -> Unit,
    onSortClick: () -> Unit,
) {
    val title: String by model.title.collectAsState()
    val descriptionHtml: String by model.descriptionHtml.collectAsState()
    val strains: List<ComposeStrainCardViewModel> by model.strains.collectAsState()
    val showLoading: Boolean by model.showLoading.collectAsState()
    val showHeader: Boolean by model.showHeader.collectAsState()
    val showError: Boolean by model.showError.collectAsState()

    // Keyed on model, so a new model gets a fresh container and reload subscriptions from the old
    // one are not carried over.
    val disposable = remember(model) { CompositeDisposable() }

    // The effect body does nothing; it exists only so that disposal or a model change clears the
    // container, which disposes every reload subscription added by the error view's retry.
    DisposableEffect(model) {
        onDispose { disposable.clear() }
    }

    // LoadMoreLazyColumn decides when to call onLoadMore; this screen only forwards that call to
    // model.loadMore().
    LoadMoreLazyColumn(
        modifier = modifier,
        onLoadMore = { model.loadMore() },
        content = {
            if (showHeader) {
                // A plain item, so the header scrolls away, unlike the stickyHeader that follows,
                // which stays pinned at the top.
                item {
                    StrainListHeader(
                        modifier = Modifier.padding(16.dp),
                        title = title,
                        description = descriptionHtml,
                        onShare = {
                            context.logEvent(AnalyticsEvents.tapShare)
                            model.selectShare()
                        },
                        onReadMore = {
                            context.logEvent(AnalyticsEvents.StrainList.tapReadMore)
                            onReadMore()
                        }
                    )
                }
                // These flows are collected inside the sticky header's own composable lambda, so
                // filter and sort changes are read in that scope rather than in the outer content.
                stickyHeader {
                    val availableFilters: List<FilterGroup> by model.availableFilters.collectAsState()
                    val appliedFilters: List<FilterOption> by model.appliedFilters.collectAsState()
                    val resultCount: Int by model.resultCount.collectAsState()
                    val selectedSort: Sort? by model.selectedSort.collectAsState()

                    // The click lambdas capture the collected lists, so each callback acts on the
                    // filter state from the latest composition.
                    StrainListFilterSortBar(
                        filterGroups = availableFilters,
                        filterOptions = appliedFilters,
                        resultCount = resultCount,
                        sort = selectedSort,
                        onFilterClick = {
                            context.logEvent(AnalyticsEvents.tapFilter)
                            onFilterChange(null, availableFilters, appliedFilters)
                        },
                        onOptionToggle = { option, selected ->
                            if (selected) {
                                // selected means the option is currently applied, so tapping it
                                // removes it: with applied [A, B], tapping B passes [A] to
                                // selectFilters.
                                context.logEvent(AnalyticsEvents.removeQuickFilter(option))
                                model.selectFilters(appliedFilters - option)
                            } else {
                                // An unselected option is appended, so with applied [A], tapping B
                                // passes [A, B].
                                context.logEvent(AnalyticsEvents.addQuickFilter(option))
                                model.selectFilters(appliedFilters + option)
                            }
                        },
                        onGroupClick = { group ->
                            context.logEvent(AnalyticsEvents.tapQuickFilterGroup(group))
                            onFilterChange(group, availableFilters, appliedFilters)
                        },
                        onSortClick = onSortClick
                    )
                }
            }

            when {
                // The when checks loading before error, so if both flags are true the spinner is
                // shown and the error view is not.
                showLoading -> {
                    item {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                }
                showError -> {
                    item {
                        // reload() returns a Disposable that goes into the remembered container,
                        // so the retry request is disposed when the screen leaves the composition.
                        ComposeGenericErrorView(onClick = { disposable += model.reload() })
                    }
                }
                else -> {
                    // The disclaimer is only shown in the loaded branch, above the cards, and is
                    // shown even when the strain list is empty.
                    item { DisclaimerText() }
                    // Each card is its own item, and each lambda captures its own index and card
                    // model for the padding and analytics below.
                    strains.forEachIndexed { index, cardModel ->
                        item {
                            // Only the final card drops its bottom padding; with 3 strains, index
                            // 2 gets 0.dp and indexes 0 and 1 get 16.dp.
                            val lastItem: Boolean = index == strains.lastIndex
                            ComposeStrainCard(
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        end = 16.dp,
                                        bottom = if (lastItem) 0.dp else 16.dp
                                    )
                                    .onLayoutImpression {
                                        // The impression event carries the card's list position
                                        // through withIndex, matching the index logged on tap.
                                        context.logEvent(AnalyticsEvents.strainImpression(cardModel.strain).withIndex(index))
                                    },
                                model = cardModel,
                                orientation = StrainCardOrientation.HORIZONTAL,
                                onClick = {
                                    context.logEvent(AnalyticsEvents.tapStrain(cardModel.strain).withIndex(index))
                                    model.selectStrain(cardModel.strain)
                                }
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Stateless bar that only forwards chip, group, filter-button and sort taps to its callbacks; the
 * caller holds the filter state and does the logging.
 */
@Composable
private fun StrainListFilterSortBar(
    filterGroups: List<FilterGroup>,
    filterOptions: List<FilterOption>,
    resultCount: Int,
    sort: Sort?,
    onFilterClick: () -> Unit,
    onOptionToggle: (FilterOption, Boolean) -> Unit,
    onGroupClick: (FilterGroup) -> Unit,
    onSortClick: () -> Unit
) {
    Column {
        // The solid background matters because this column is pinned as a sticky header, and
        // without it the cards would show through while scrolling.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            FilterChipList(
                groups = filterGroups,
                options = filterOptions,
                onFilterButtonClick = onFilterClick,
                onFilterOptionClick = onOptionToggle,
                onFilterGroupClick = onGroupClick
            )
            // The sort picker is always shown; when no sort is selected the label falls back to an
            // empty string.
            ListResultToolbar(
                count = resultCount,
                showSortPicker = true,
                sortLabel = sort?.label.orEmpty(),
                onSortClick = onSortClick
            )
        }
        // The divider's bottom padding puts space between the pinned bar and the first list row.
        Divider(modifier = Modifier.padding(bottom = 16.dp))
    }
}

/**
 * Shows the title with a share button and up to three lines of description, and adds a read-more
 * link only when that text is cut off.
 */
@Composable
private fun StrainListHeader(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    onShare: () -> Unit,
    onReadMore: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1F) gives the title all remaining row width, which keeps the share button at
            // the end even for long titles.
            BotanicText(
                modifier = Modifier.weight(1F),
                text = title,
                fontSize = Botanic.FontSize.Medium,
                fontWeight = FontWeight.W800
            )
            BotanicShareButton(onClick = onShare)
        }
        // The "read more" link is only shown when the description gets truncated.
        var hasOverflow: Boolean by remember { mutableStateOf(false) }
        // The layout callback feeds hasOverflow. It starts false, so the first frame has no link;
        // once the layout reports overflow, the state change recomposes and adds it.
        DescriptionText(
            modifier = Modifier.padding(top = 8.dp),
            html = description,
            maxLines = 3,
            onTextLayout = { result: TextLayoutResult ->
                hasOverflow = result.hasVisualOverflow
            }
        )

        // If the description fits in three lines, hasVisualOverflow stays false and no link is
        // drawn, so the full text is only reachable from the header here.
        if (hasOverflow) {
            BotanicText(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clickable(onClick = onReadMore),
                text = "read more",
                fontSize = Botanic.FontSize.XSmall,
                fontWeight = FontWeight.W600,
                textDecoration = TextDecoration.Underline
            )
        }
    }
}

/**
 * Parses HTML into an AnnotatedString with link styling. The default maxLines is unbounded, which
 * is what the bottom sheet relies on to show the whole description.
 */
@Composable
private fun DescriptionText(
    modifier: Modifier = Modifier,
    html: String,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    BotanicText(
        modifier = modifier,
        string = AnnotatedString.fromHtml(
            html,
            linkStyles = TextLinkStyles(style = SpanStyles.link())
        ),
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}

/**
 * Internal, not private, so other code in this module can reuse it. The outer padding sets spacing
 * around the box, the border is drawn next, and the inner padding keeps the text off the border.
 */
@Composable
internal fun DisclaimerText() {
    BotanicText(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .border(1.dp, Botanic.Color.lightGrey, BotanicRoundedCornerShape)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        text = stringResource(R.string.disclaimer_similar_strains),
        fontSize = Botanic.FontSize.XSmall,
        fontStyle = FontStyle.Italic
    )
}
