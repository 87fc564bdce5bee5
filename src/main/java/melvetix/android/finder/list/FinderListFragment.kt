/*
 * Shows the finder results as a Compose list inside a fragment that FinderFragment places over its
 * map. FinderList reads FinderListViewModel's Rx streams as Compose state. A loading indicator
 * takes precedence over the empty message, and the empty message takes precedence over the list.
 * The list has a result toolbar with a sort picker, one card per dispensary with tap and
 * impression logging, and an optional clear-filters footer, and it asks the model for more through
 * onLoadMore. Taps send doctors to DoctorNav and every other retail type to the navigator.
 */
package melvetix.android.finder.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale
import javax.inject.Inject
import melvetix.android.core.model.dispensary.toData
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.core.ui.ext.PercentVisibleComputation
import melvetix.android.core.ui.ext.onLayoutImpression
import melvetix.android.finder.DoctorNav
import melvetix.android.finder.R
import melvetix.android.finder.databinding.FinderListFragmentBinding
import melvetix.android.finder.log.FinderAnalyticsContext
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.sort.SortDialogFragment
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicLoadingIndicator
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.LoadMoreLazyColumn
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.common.compose.ListResultToolbar
import melvetix.android.ui.dispensary.ComposeDispensaryCardView
import melvetix.android.ui.dispensary.card.DispensaryCardViewModel
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.RetailType
import melvetix.mobile.ui.botanic.button.BotanicButton
import melvetix.mobile.ui.botanic.button.BotanicButtonStyle
import toothpick.Lazy

class FinderListFragment : TheseusBaseFragment() {
  @Inject lateinit var analyticsContext: FinderAnalyticsContext
  /**
   * Resolved only when a doctor entry is tapped.
   */
  @Inject lateinit var doctorNav: Lazy<DoctorNav>
  @Inject lateinit var finderListPresenter: FinderListViewModel
  @Inject lateinit var navigator: Navigator

  private var viewBinding: FinderListFragmentBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.finder_list_fragment, container, false).also {
      // The binding is kept so onViewCreated can reach composeView; onDestroyView clears it.
      viewBinding = FinderListFragmentBinding.bind(it)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewBinding?.composeView?.setBotanicContent {
      // Remembered with the fragment as key, so recompositions reuse the same click lambdas.
      val onDispensaryClick: (Dispensary) -> Unit = remember(this@FinderListFragment) {
        { dispensary ->
          if (dispensary.retailType != RetailType.DOCTOR) {
            gotoDispensary(slug = dispensary.slug)
          } else {
            gotoDoctor(slug = dispensary.slug)
          }
        }
      }
      val onSortClick: () -> Unit = remember(this@FinderListFragment) {
        {
          // The sort dialog opens with the presenter's available and selected sorts, and a chosen
          // sort goes back through applySort.
          val fragment = SortDialogFragment().apply {
            setAvailableSorts(finderListPresenter.availableSorts)
            setSelectedSortOption(finderListPresenter.selectedSort)
            setOnSortSelected { sort -> finderListPresenter.applySort(sort) }
          }
          fragment.show(childFragmentManager, "sort")
        }
      }
      FinderList(
        model = finderListPresenter,
        context = analyticsContext,
        onDispensaryClick = onDispensaryClick,
        onSortClick = onSortClick
      )
    }
  }

  override fun onResume() {
    super.onResume()
    // Logs the list subscreen open on every resume, not only the first.
    analyticsContext.logOpen(subscreen = "list")
  }

  override fun onDestroyView() {
    viewBinding = null
    super.onDestroyView()
  }

  private fun gotoDispensary(slug: String) {
    navigator.navigateTo(NavigationRequest.Dispensary(slug = slug))
  }

  private fun gotoDoctor(slug: String) {
    // Doctor pages open in a Custom Tab.
    doctorNav.get().gotoDoctor(activity = requireActivity(), slug = slug)
  }
}

@Composable
internal fun FinderList(
  model: FinderListViewModel,
  context: FinderAnalyticsContext,
  onDispensaryClick: (Dispensary) -> Unit,
  onSortClick: () -> Unit
) {
  // Initial values hold until the streams emit: an empty list with loading shown, so the indicator
  // appears first.
  val dispensaries by model.dispensaries.subscribeAsState(emptyList())
  val showEmptyView by model.showEmptyView.subscribeAsState(false)
  val showLoading by model.showLoading.subscribeAsState(true)
  val showClearFilterFooter by model.showClearFilterFooter.subscribeAsState(false)

  // Loading takes precedence over the empty message, and the empty message takes precedence over
  // the list.
  when {
    showLoading -> BotanicLoadingIndicator()
    showEmptyView -> Box {
      BotanicText(
        text = stringResource(R.string.finder_label_empty_results),
        modifier = Modifier.align(Alignment.Center)
      )
    }
    else -> {
      LoadMoreLazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        onLoadMore = model::loadMore,
        content = {
          item("ListResultToolbar") {
            // The toolbar's count, sort visibility and sort label are observed inside the item, so
            // changes recompose only this row.
            ListResultToolbar(
              count = model.resultCount.subscribeAsState(0).value,
              showSortPicker = model.showSort.subscribeAsState(false).value,
              sortLabel = model.selectedSortLabel.subscribeAsState("").value,
              onSortClick = onSortClick
            )
          }

          items(
            count = dispensaries.size,
            key = { index ->
              val item = dispensaries[index]
              "$index-${item.dispensary.slug}"
            }
          ) { index ->
            val dispensaryCard = dispensaries[index]
            val dispensary = dispensaryCard.dispensary
            // One payload per card carries the dispensary's data, plus view "list" and subscreen
            // "list". Taps and impressions both log it.
            val logPayload = AnalyticsPayloadV2(
              target = "dispensary_card",
              data = dispensary.toData().toMutableMap().apply {
                // Lowercasing with Locale.US gives "list" regardless of the device locale.
                put("view", "LIST".lowercase(Locale.US))
              },
              subscreen = "list"
            )

            ComposeDispensaryCardView(
              onClick = {
                onDispensaryClick(dispensary)
                context.logTap(logPayload)
              },
              model = dispensaryCard,
              modifier = Modifier.onLayoutImpression(
                isVisibleComputation = PercentVisibleComputation(percentVisible = 0.5f),
                callback = { context.logImpression(logPayload) }
              )
            )
          }

          if (showClearFilterFooter) {
            item("ClearFiltersFooter") {
              ClearFiltersFooter(model, context)
            }
          }
        }
      )
    }
  }
}

@Composable
private fun ClearFiltersFooter(
  model: FinderListViewModel,
  context: FinderAnalyticsContext
) {
  // A rounded green panel with a centred message above a full-width button.
  Column(
    modifier = Modifier
      .botanicRoundedCornerShape()
      .background(Botanic.Color.green20)
      .padding(16.dp),
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    BotanicText(
      text = stringResource(R.string.finder_clear_filters_footer_text),
      textAlign = TextAlign.Center,
      fontWeight = FontWeight.SemiBold,
      fontSize = Botanic.FontSize.Medium
    )
    // The button clears the model's filters first, then logs the tap.
    BotanicButton(
      content = {
        BotanicText(text = stringResource(R.string.finder_clear_filters))
      },
      modifier = Modifier.fillMaxWidth(),
      style = BotanicButtonStyle.Secondary,
      onClick = {
        model.clearFilters()
        context.logClearFiltersFooterTap()
      }
    )
  }
}
