/*
 * Turns a BottomSheetFilterViewVM into a flat list of row models and renders it on the view. init
 * hands the given state to the view, builds rows on the io scheduler and renders them on the main
 * thread, then subscribes to group, filter and reset clicks. Each click emits a new state that
 * goes through the same build-and-render path. Rows follow filter order: a group row, then its
 * children when expanded, or a leaf row.
 */
package melvetix.android.core.ui.bottomsheetfilter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.model.Filter
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.rx.toObservable
import melvetix.android.core.ui.BasePresenter
import melvetix.android.core.ui.R
import melvetix.android.core.ui.rv.ListSeparatorVH
import melvetix.android.core.ui.rv.MappingModel

open class BottomSheetFilterPresenter : BasePresenter<BottomSheetFilterView>() {

  /** Initializes the presenter and starts observing view interactions */
  fun init(viewVM: BottomSheetFilterViewVM) {
    viewVM
        .toObservable()
        .doOnNext { view?.setBottomSheetFilterViewVM(it) }
        .subscribeOn(Schedulers.io())
        .map(::createFilterVMs)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWithOnNext { view?.render(it) }

    observeView()
  }

  private fun observeView() {
    safeObserveView {
      // Each click stream emits a whole view state, which is rebuilt and rendered exactly like the
      // initial one.
      it.observeFilterGroupClick()
          .observeOn(Schedulers.io())
          .map(::createFilterVMs)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWithOnNext { view?.render(it) }
    }
    safeObserveView {
      it.observeFilterClick()
          .observeOn(Schedulers.io())
          .map(::createFilterVMs)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWithOnNext { view?.render(it) }
    }
    safeObserveView {
      it.observeResetClick()
          .observeOn(Schedulers.io())
          .map(::createFilterVMs)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWithOnNext { view?.render(it) }
    }
  }

  // Create filter VMs from the filter VM
  open fun createFilterVMs(viewVM: BottomSheetFilterViewVM): List<MappingModel<*>> {
    val filters = viewVM.filters
    val expandedFilters = viewVM.expandedFilters
    val selectedFilters = viewVM.selectedFilters
    val selectionStrategy = viewVM.selectionStrategy as SelectionStrategy<Filter>
    return createFilterVMs(filters, expandedFilters, selectedFilters, selectionStrategy)
  }

  // Creates the view model for a filter group.
  open fun createFilterGroupVM(
      filter: Filter,
      expandedFilters: Set<Filter>,
      selectedFilters: Set<Filter>,
      selectionStrategy: SelectionStrategy<Filter>
  ): BottomSheetFilterGroupVM {
    // Only the expanded flag is derived; subtitle and indicator keep their defaults. Being open, a
    // subclass may override this to make use of the selection arguments.
    return BottomSheetFilterGroupVM(
        filter,
        isExpanded = expandedFilters.contains(filter))

  }

  private fun createFilterVMs(
      models: List<Filter>,
      expandedFilters: Set<Filter>,
      selectedFilters: Set<Filter>,
      selectionStrategy: SelectionStrategy<Filter>
  ): List<MappingModel<*>> {

    val vms = ArrayList<MappingModel<*>>()
    models.forEachIndexed { index, model ->

      if (model.children.isNotEmpty()) {
        val groupVM = createFilterGroupVM(model, expandedFilters, selectedFilters, selectionStrategy)
        vms.add(groupVM)

        // Children are emitted only when the group is in expandedFilters; a collapsed group
        // contributes just its own row.
        if (groupVM.isExpanded) {
          for (child in model.children) {
            // Only children get the indent dimen and parent. Top-level leaves use the
            // defaults.
            val childVM = BottomSheetFilterVM(
                parent = model,
                filter = child,
                isSelected = selectionStrategy.isSelected(child, selectedFilters),
                indentDimenId = R.dimen.bottom_sheet_filter_child_indentation)
            vms.add(childVM)

          }
        }
      } else {
        val modelVM =
            BottomSheetFilterVM(
                filter = model,
                isSelected = selectionStrategy.isSelected(model, selectedFilters))
        vms.add(modelVM)
      }

      // Add separator if this is a filter group and not the last index,
      // just after the children have been added to a group
      if (index != models.lastIndex && model.children.isNotEmpty()) {
        vms.add(ListSeparatorVH.ListSeparatorVM())
      }
    }
    return vms
  }

}
