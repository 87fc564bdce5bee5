/*
 * Turns dispensary store states into pill models for the view, and turns the view's pill clicks
 * into store actions. init must run after attachView, because it reads the view's click streams,
 * and it starts both pipelines at once. Rendering happens on the main thread, and each click is
 * logged by filter type before its command is dispatched.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter;

import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.base.BasePresenter;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.DispensaryMenuLogger;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bar.FilterVM;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;
import com.melvetix.android.trashwheel.preorder.shared.store.DispensaryStore;
import com.melvetix.android.trashwheel.preorder.shared.store.ShowBottomSheetFilter;
import com.melvetix.android.trashwheel.preorder.shared.store.ToggleFilterCommand;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MenuFilterPresenter extends BasePresenter<MenuFilterView> {
    private DispensaryStore dispensaryStore;
    private ResourceProvider resourceProvider = ResourceProvider.getInstance();
    private DispensaryMenuLogger dispensaryMenuLogger = new DispensaryMenuLogger();

    /**
     * Each call subscribes again, so calling this twice adds a second pair of pipelines.
     */
    public void init(DispensaryStore dispensaryStore) {
        this.dispensaryStore = dispensaryStore;
        observeStore();
        observeView();
    }

    private void observeStore() {
        renderFilterBarWhenFiltersChange();
    }

    private void observeView() {
        dispatchFilterCommandsOnFilterClicks();
    }

    private void renderFilterBarWhenFiltersChange() {
        // Only successful loads reach the view, and distinctUntilChanged drops a filter list equal
        // to the previous one, so a reload with the same filters causes no redraw. View models are
        // built before the switch to the main thread.
        dispensaryStore.states()
                .filter(state -> LoadState.SUCCESS == state.getLoadState())
                .map(DispensaryState::getFilters)
                .distinctUntilChanged()
                .map(this::createFilterVMs)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(view::renderFilterBar, UnknownErrorHandler::throwUnknown);
    }

    private List<FilterVM> createFilterVMs(List<ProductFilter> filters) {
        List<FilterVM> filterVMs = new ArrayList<>();
        for (ProductFilter filter : filters) {
            filterVMs.add(new FilterVM(filter));
        }
        return filterVMs;
    }

    /**
     * Each click becomes a grox Command whose actions are flattened and dispatched to the store
     * one at a time, so one command may yield several actions or none.
     */
    private void dispatchFilterCommandsOnFilterClicks() {
        Observable.merge(observeToggleFilterCmds(), observeBottomSheetFilterCmds())
                .flatMap(Command::actions)
                .lift(addToSubscription())
                .subscribe(dispensaryStore::dispatch, UnknownErrorHandler::throwUnknown);
    }

    private Observable<Command> observeToggleFilterCmds() {
        return view.observeFilterBarToggleClicks()
                .map(FilterVM::getProductFilter)
                .doOnNext(this::logPickupToggleIfNeeded)
                .map(ToggleFilterCommand::new);
    }

    private Observable<Command> observeBottomSheetFilterCmds() {
        return view.observeFilterBarBottomSheetClicks()
                .map(FilterVM::getProductFilter)
                .doOnNext(this::logFilterSortTap)
                .map(ShowBottomSheetFilter::new);
    }

    /**
     * Only PRODUCT_TYPE and SORT_TYPE taps are logged, and any other type passes through without
     * logging. The dispensary id is read from the store's state at tap time.
     */
    private void logFilterSortTap(ProductFilter filter) {
        switch (filter.getType()) {
            case "PRODUCT_TYPE":
                dispensaryMenuLogger.logProductTypeTap(dispensaryStore.getState().getDispensary().getId());
                break;
            case "SORT_TYPE":
                dispensaryMenuLogger.logSortTap(dispensaryStore.getState().getDispensary().getId());
                break;
        }
    }

    private void logPickupToggleIfNeeded(ProductFilter filter) {
        if ("PREORDER".equals(filter.getType())) {
            // The filter still holds its state from before the click, so the logged value is the
            // state after the toggle: an unselected filter logs true.
            dispensaryMenuLogger.logTogglePickup(dispensaryStore.getState().getDispensary().getId(), !filter.isSelected());
        }
    }
}
