/*
 * Shows a list of filters in a bottom sheet and turns user actions into streams of
 * BottomSheetFilterViewVM for a presenter. The fragment keeps the current state in viewVM. Click
 * handlers rebuild that state with copy, using the selection, expand or reset strategies it
 * carries, and then emit the latest value. Subclasses must assign adapter and analyticsLogger and
 * supply the presenter through onCreatePresenter, which runs in onViewCreated. The presenter is
 * detached in onDestroyView, and dismissal is signalled through dismissSubject.
 */
package melvetix.android.core.ui.bottomsheetfilter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import melvetix.android.core.model.Filter
import melvetix.android.core.ui.R
import melvetix.android.core.ui.TheseusBottomSheetDialogFragment
import melvetix.android.core.ui.ext.bind
import melvetix.android.core.ui.ext.nullableBind
import melvetix.android.core.ui.rv.MappingModel

abstract class BottomSheetFilterFragment : TheseusBottomSheetDialogFragment(), BottomSheetFilterView {

    /**
     * Must be assigned before onViewCreated, which attaches it to filterList; the filter and group
     * click streams both come from it.
     */
    lateinit var adapter: BottomSheetFilterAdapter
    lateinit var analyticsLogger: BottomSheetFilterAnalyticsLogger
    private lateinit var presenter: BottomSheetFilterPresenter

    val toolbar: Toolbar? by nullableBind(R.id.toolbar)
    private val titleLabel: TextView? by nullableBind(R.id.filter_title)
    private val applyButton: Button by bind(R.id.filter_apply_button)
    private val resetButton: Button? by nullableBind(R.id.filter_reset_button)
    private val filterList: RecyclerView by bind(R.id.filter_list)

    val dismissSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Each toggle or reset replaces this with a copy rather than changing it in place, so every
     * emitted value is the state after that action.
     */
    var viewVM: BottomSheetFilterViewVM = BottomSheetFilterViewVM()

    open val layoutId: Int = R.layout.fragment_bottom_sheet_filter

    /**
     * Layouts without a reset button get an empty stream, so observeResetClick then never emits.
     */
    open val resetClickObservable: Observable<Unit> by lazy {
        resetButton?.clicks() ?: Observable.empty()
    }

    /**
     * Because of share, the toggle in doOnNext runs once per click however many subscribers there
     * are; otherwise each subscriber would toggle again and undo the previous one. Being lazy, it
     * reads adapter on the first call.
     */
    private val filterClickObservable: Observable<BottomSheetFilterViewVM> by lazy {
        adapter
            .observeFilterClick()
            .doOnNext { toggleSelectFilter(it.filter) }
            .map { viewVM }
            .share()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = onCreatePresenter()
        filterList.layoutManager = LinearLayoutManager(requireContext())
        filterList.adapter = adapter
        filterList.itemAnimator = null

        // Once laid out, stretch the sheet's parent container to full height.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the stretch runs only once, even though changing the height
                    // causes another layout pass.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (view.parent is ViewGroup) {
                        val parent = (view.parent as ViewGroup)
                        parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }
        )

        filterList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // An offset of 0 (list at top) gives a flat toolbar; any positive offset applies
                // the default elevation.
                toggleToolbarElevation(recyclerView.computeVerticalScrollOffset())
            }
        })
    }

    override fun setBottomSheetFilterViewVM(vm: BottomSheetFilterViewVM) {
        viewVM = vm
    }

    override fun setTitle(title: String) {
        titleLabel?.text = title
    }

    override fun render(vms: List<MappingModel<*>>) {
        adapter.replaceItems(vms)
    }

    override fun observeFilterClick(): Observable<BottomSheetFilterViewVM> {
        return filterClickObservable
    }

    override fun observeFilterGroupClick(): Observable<BottomSheetFilterViewVM> {
        // The group is toggled before map, so the emitted value already holds the new expanded
        // set.
        return adapter.observeFilterGroupClick()
            .doOnNext { viewModel -> toggleExpandFilterGroup(viewModel.filter) }
            .map { viewVM }
    }

    override fun observeApplyFilters(): Observable<BottomSheetFilterViewVM> {
        return applyButton.clicks()
            .doOnNext { analyticsLogger.logApplyFilter() }
            .map { viewVM }
    }

    override fun observeResetClick(): Observable<BottomSheetFilterViewVM> {
        // The selection is replaced with whatever the reset strategy returns, while the expanded
        // groups stay as they are.
        return resetClickObservable
            .doOnNext { viewVM = viewVM.copy(selectedFilters = viewVM.resetStrategy.reset()) }
            .map { viewVM }
    }

    override fun observeDismiss(): Observable<BottomSheetFilterViewVM> {
        return dismissSubject.map { viewVM }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Emits before calling super, so dismiss observers receive the viewVM as it stands at
        // close.
        dismissSubject.onNext(Unit)
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    private fun toggleToolbarElevation(scrollOffset: Int) {
        toolbar?.elevation = if (scrollOffset > 0) {
            resources.getDimension(R.dimen.default_toolbar_elevation)
        } else {
            0f
        }
    }

    private fun toggleExpandFilterGroup(filter: Filter) {
        val groupExpandStrategy = viewVM.groupExpandStrategy
        // Works on a mutable copy that the strategy edits in place. For example, tapping a group
        // already in the set calls collapse, and the result goes into a new viewVM.
        val expandedFilters = viewVM.expandedFilters.toMutableSet()
        if (expandedFilters.contains(filter)) {
            groupExpandStrategy.collapse(filter, expandedFilters)
        } else {
            groupExpandStrategy.expand(filter, expandedFilters)
        }
        viewVM = viewVM.copy(expandedFilters = expandedFilters)
    }

    private fun toggleSelectFilter(targetFilter: Filter) {
        val selectionStrategy = viewVM.selectionStrategy
        // Same pattern as for groups: a filter already selected goes to deselects, otherwise to
        // selects, and the strategy decides which other filters change.
        val selectedFilters = viewVM.selectedFilters.toMutableSet()
        if (selectedFilters.contains(targetFilter)) {
            selectionStrategy.deselects(targetFilter, selectedFilters)
        } else {
            selectionStrategy.selects(targetFilter, selectedFilters)
        }
        viewVM = viewVM.copy(selectedFilters = selectedFilters)
    }

    abstract fun onCreatePresenter(): BottomSheetFilterPresenter
}
