/*
 * Drives the strain hub filter sheet from the hub store. Each store state becomes a full filter
 * view model that carries that state's selections, and it is rendered on the main thread. The
 * first apply or dismiss event splits the chosen filters into add feelings, avoid feelings and
 * strain types. These go into an ApplyFiltersCommand, whose actions are dispatched to the store
 * before the sheet closes. attachView should come before init, which starts both subscriptions.
 */
package melvetix.android.strains.hub.filter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.ResourceProvider
import melvetix.android.core.model.Filter
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterGroupVM
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterPresenter
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterView
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterViewVM
import melvetix.android.core.ui.bottomsheetfilter.DefaultFilterGroupExpandStrategy
import melvetix.android.core.ui.bottomsheetfilter.SelectionStrategy
import melvetix.android.strains.R
import melvetix.android.strains.hub.state.ApplyFiltersCommand
import melvetix.android.strains.hub.state.StrainHubState
import melvetix.android.strains.hub.state.StrainHubStore
import melvetix.mobile.models.strain.StrainFeeling
import melvetix.mobile.models.strain.StrainType

class HubFilterPresenter(
  private val strainHubStore: StrainHubStore,
  private val resourceProvider: ResourceProvider
) : BottomSheetFilterPresenter() {

  override fun attachView(view: BottomSheetFilterView) {
    super.attachView(view)
    view.setTitle(resourceProvider.getString(R.string.strain_hub_filters_label))
  }

  fun init() {
    renderFiltersOnLoadOrSelectionChange()
    applyFilterOnAction()
  }

  private fun renderFiltersOnLoadOrSelectionChange() {
    disposables += strainHubStore.observeState()
      .map { createBottomSheetFilterVM(it) }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWithOnNext { init(it) }
  }

  /**
   * Only selectedFilters depends on state; the filter list is rebuilt on every emission, and only
   * the strain type group starts out expanded.
   */
  private fun createBottomSheetFilterVM(state: StrainHubState): BottomSheetFilterViewVM {
    return BottomSheetFilterViewVM(
      filters = buildFilters(),
      selectionStrategy = HubFilterSelectionStrategy,
      selectedFilters = buildSelectedFilters(state),
      groupExpandedStrategy = DefaultFilterGroupExpandStrategy(),
      expandedGroups = buildFilters().filterIsInstance<StrainTypeFilterGroup>().toSet()
    )
  }

  /**
   * Every group is laid out vertically and its expansion comes from expandedFilters; the selection
   * arguments are ignored here.
   */
  override fun createFilterGroupVM(
    filter: Filter,
    expandedFilters: Set<Filter>,
    selectedFilters: Set<Filter>,
    selectionStrategy: SelectionStrategy<Filter>
  ) = BottomSheetFilterGroupVM(
    filter = filter,
    isExpanded = expandedFilters.contains(filter),
    isVertical = true
  )

  private fun applyFilterOnAction() {
    safeObserveView {
      // take(1) ends the stream after the first apply or dismiss, so dismissing also applies the
      // current selection and at most one command is built.
      Observable.merge(observeApplyFilters(), observeDismiss())
        .take(1)
        .map {
          // Feeling filters are split by their type. For example, two ADD feeling filters, one
          // AVOID feeling filter and one strain type filter give lists of sizes 2, 1 and 1.
          val selectedFeelingsToAdd: List<StrainFeeling> = it.selectedFilters.filterIsInstance<StrainFeelingFilter>()
            .filter { filter -> filter.type == StrainFeelingFilterType.ADD }
            .map { filter -> filter.feeling }
          val selectedFeelingsToAvoid: List<StrainFeeling> = it.selectedFilters.filterIsInstance<StrainFeelingFilter>()
            .filter { filter -> filter.type == StrainFeelingFilterType.AVOID }
            .map { filter -> filter.feeling }
          val selectedStrainCategories = it.selectedFilters
            .filterIsInstance<StrainTypeFilter>()
            .map { filter -> filter.type }

          ApplyFiltersCommand(
            selectedFeelingsToAdd = selectedFeelingsToAdd,
            selectedFeelingsToAvoid = selectedFeelingsToAvoid,
            selectedStrainCategories = selectedStrainCategories
          )
        }
        .flatMap { it.actions() }
        .subscribeWithOnNext { action ->
          strainHubStore.dispatch { action(it) }
          // close runs once for each action the command emits.
          view?.close()
        }
    }
  }

  /**
   * Group order is fixed: add feelings, then avoid feelings, then strain types; the group titles
   * are literal strings, not resources.
   */
  private fun buildFilters(): List<Filter> {
    val filters = mutableListOf<Filter>()

    val feelingsToAdd = StrainFeeling.feelingsToAdd.map {
      StrainFeelingFilter(
        feeling = it,
        type = StrainFeelingFilterType.ADD,
        isNew = false
      )
    }
    filters.add(
      StrainFeelingFilterGroup("Add feelings", feelingsToAdd)
    )

    val feelingsToAvoid = StrainFeeling.feelingsToAvoid.map {
      StrainFeelingFilter(
        feeling = it,
        type = StrainFeelingFilterType.AVOID,
        isNew = false
      )
    }
    filters.add(
      StrainFeelingFilterGroup("Avoid feelings", feelingsToAvoid)
    )

    val strainCategories = StrainType.entries.map { strainCategory ->
      StrainTypeFilter(
        type = strainCategory,
        isNew = false
      )
    }
    filters.add(
      StrainTypeFilterGroup("Strain type", strainCategories)
    )

    return filters
  }

  /**
   * Recreates the selected filters with the same fields used in buildFilters, including isNew =
   * false, so they match those entries when the filter types compare by value.
   */
  private fun buildSelectedFilters(state: StrainHubState): Set<Filter> {
    // A set, so equal filters coming from state are kept only once.
    val selectedFilters = mutableSetOf<Filter>()

    selectedFilters.addAll(
      state.selectedAddFeelings.map { feeling ->
        StrainFeelingFilter(
          feeling = feeling,
          type = StrainFeelingFilterType.ADD,
          isNew = false
        )
      }
    )

    selectedFilters.addAll(
      state.selectedAvoidFeelings.map { feeling ->
        StrainFeelingFilter(
          feeling = feeling,
          type = StrainFeelingFilterType.AVOID,
          isNew = false
        )
      }
    )

    selectedFilters.addAll(
      state.selectedCategories.map { category ->
        StrainTypeFilter(
          type = category,
          isNew = false
        )
      }
    )

    return selectedFilters
  }
}
