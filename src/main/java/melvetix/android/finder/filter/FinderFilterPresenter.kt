/*
 * Builds the finder's filter bottom sheet from the finder store and sends the user's choice back
 * to it. Each store state becomes a view model that joins the available filters with the legacy
 * sort group and marks the applied filters and sort as selected; it is rendered on the main
 * thread. The first apply or dismiss event dispatches an ApplyFiltersAction with the selected
 * finder filters and closes the view. In dispensary mode the first row gets filled edges and is
 * followed by a separator.
 */
package melvetix.android.finder.filter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.ResourceProvider
import melvetix.android.core.model.Filter
import melvetix.android.core.model.finder.FinderSearchFilter
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterPresenter
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterVM
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterView
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterViewVM
import melvetix.android.core.ui.rv.ListSeparatorVH
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.finder.R
import melvetix.android.finder.log.FinderTabAnalyticsContext
import melvetix.android.finder.store.ApplyFiltersAction
import melvetix.android.finder.store.FinderState
import melvetix.android.finder.store.FinderStore
import melvetix.android.finder.store.filter.FinderFilterFactory
import melvetix.mobile.models.dispensary.RetailType

class FinderFilterPresenter(
  private val finderStore: FinderStore,
  private val resourceProvider: ResourceProvider,
  private val finderTabAnalyticsContext: FinderTabAnalyticsContext,
  private val finderFilterFactory: FinderFilterFactory
) : BottomSheetFilterPresenter() {
  override fun attachView(view: BottomSheetFilterView) {
    super.attachView(view)
    view.setTitle(resourceProvider.getString(R.string.label_filters))
  }

  /**
   * Starts rendering, apply/dismiss handling and reset logging; each call adds new subscriptions,
   * so calling it twice would double them.
   */
  fun init() {
    renderFiltersOnLoadOrSelectionChange()
    applyFilterOnAction()
    observeResetClicks()
  }

  /**
   * The view model is rebuilt on every state emission; only init(vm) is moved to the main thread,
   * so mapping runs on the emitting thread.
   */
  private fun renderFiltersOnLoadOrSelectionChange() {
    disposables += finderStore.observeState()
      .map { createBottomSheetFilterVM(it) }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWithOnNext { init(it) }
  }

  private fun createBottomSheetFilterVM(state: FinderState): BottomSheetFilterViewVM {
    val availableFilters = state.filters.toFinderSearchFilters()

    val appliedFilters = state.appliedFilters
        .map { it.toFinderSearchFilter() }
        .toMutableSet()

    // Attempt to load available legacy sorts.
    val legacyAvailableSorts = finderFilterFactory.buildLegacySorts(state.availableSorts)

    // Load previously applied sort filters.
    state.appliedSort?.value?.let { finderSearchSort ->
      finderFilterFactory.buildLegacySort(finderSearchSort)
    }?.let { appliedFilters.add(it) }

    // Combine the sort filters with the standard filters
    val allFilters = availableFilters + legacyAvailableSorts

    // The sort group is appended as one entry after the standard filters and starts expanded; a
    // new selection strategy is made for each emission.
    return BottomSheetFilterViewVM(
      filters = allFilters,
      selectionStrategy = FinderFilterSelectionStrategy(finderTabAnalyticsContext),
      filterExpandStrategy =
      FinderFilterExpandStrategy,
      initiallySelectedFilters = appliedFilters,
      initiallyExpandedFilters = setOf(legacyAvailableSorts)
    )
  }

  /**
   * take(1) handles only whichever comes first, so dismissing the sheet also applies the current
   * selection; each path logs its own tap before merging.
   */
  private fun applyFilterOnAction() {
    safeObserveView {
      val applyFilterEvents = observeApplyFilters()
          .doOnNext { finderTabAnalyticsContext.logFilterApplyTap() }
      val dismissEvents = observeDismiss()

      Observable.merge(
        applyFilterEvents,
        dismissEvents.doOnNext { finderTabAnalyticsContext.logFilterCloseTap() }
      )
          .take(1)
          .map { createApplyAction(it.selectedFilters) }
          .subscribeWithOnNext {
            finderStore.dispatch(it)
            this@FinderFilterPresenter.view?.close()
          }
    }
  }

  /**
   * Only FinderSearchFilter entries are kept and other Filter types are dropped; an empty
   * selection yields an action with an empty list.
   */
  private fun createApplyAction(selectedFilters: Set<Filter>): ApplyFiltersAction {
    val finderSearchFilters = selectedFilters.mapNotNull { it as? FinderSearchFilter }
    return ApplyFiltersAction(finderSearchFilters)
  }

  /**
   * Reset clicks are only logged here; this presenter neither changes the selection nor dispatches
   * anything for them.
   */
  private fun observeResetClicks() {
    safeObserveView {
      observeResetClick().subscribeWithOnNext { finderTabAnalyticsContext.logFilterClearTap() }
    }
  }

  /**
   * Mode is read from the store's current state at build time. Example in dispensary mode: rows
   * [A, B] become [A with fillEdges, separator, B]; a first row that is not a BottomSheetFilterVM
   * is kept as is.
   */
  override fun createFilterVMs(viewVM: BottomSheetFilterViewVM): List<MappingModel<*>> {
    val filterVMs = super.createFilterVMs(viewVM)

    val currentFilterMode = finderStore.state.mode

    return if (currentFilterMode == RetailType.DISPENSARY) {

      // Guards the index-0 access; an empty list is returned unchanged.
      if (filterVMs.isNotEmpty()) {
        val mutableFilterVMs = filterVMs.toMutableList()
        val updatedFirstFilter =
          (
              filterVMs[0] as? BottomSheetFilterVM)?.copy(fillEdges = true)
              ?: mutableFilterVMs[0]
        mutableFilterVMs[0] = updatedFirstFilter
        mutableFilterVMs.add(1, ListSeparatorVH.ListSeparatorVM())

        mutableFilterVMs
      } else {
        filterVMs
      }
    } else {
      filterVMs
    }
  }
}
