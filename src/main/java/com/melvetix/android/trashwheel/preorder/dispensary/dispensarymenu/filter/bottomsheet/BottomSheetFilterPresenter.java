/*
 * Connects the bottom-sheet filter view to a DispensaryStore chosen per store. init must run after
 * attachView, because it reads the view's selection and dismissal streams at once. Store states
 * drive the view: each new non-null active filter sets the title and child rows on the main
 * thread, and a state with the sheet hidden dismisses the view. View events go back as commands: a
 * selection becomes SetSingleProductFilterCommand and a dismissal becomes
 * HideBottomSheetFilterCommand, and the actions of each command are dispatched to the store.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bottomsheet;

import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.base.BasePresenter;
import com.melvetix.android.trashwheel.preorder.shared.PreorderInstanceState;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;
import com.melvetix.android.trashwheel.preorder.shared.store.DispensaryStore;
import com.melvetix.android.trashwheel.preorder.shared.store.HideBottomSheetFilterCommand;
import com.melvetix.android.trashwheel.preorder.shared.store.SetSingleProductFilterCommand;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BottomSheetFilterPresenter extends BasePresenter<BottomSheetFilterView> {


    private DispensaryStore dispensaryStore;

    public void init(PreorderInstanceState state) {
        // The store is looked up by storeId from the injected instance state, and it must be set
        // before the observe methods subscribe to it.
        this.dispensaryStore = DispensaryStore.getStore(state.storeId);
        observeStore();
        observeView();
    }

    private void observeStore() {
        updateFilterViewOnActiveFilterChange();
        dismissBottomSheetOnVisibilityChange();
    }

    private void observeView() {
        // Both event streams are merged so their commands share one subscription and one dispatch
        // path, and flatMap lets a single command produce several actions.
        Observable.merge(changeBottomSheetVisibilityOnUserDragDismiss(), changeFilterOnFilterSelection())
                .subscribeOn(Schedulers.computation())
                .flatMap(Command::actions)
                .lift(addToSubscription())
                .subscribe(dispensaryStore::dispatch, UnknownErrorHandler::throwUnknown);
    }

    private void updateFilterViewOnActiveFilterChange() {
        dispensaryStore.states()
                .map(dispensaryState -> dispensaryState.getBottomSheetFilterModel().getActiveFilter())
                .filter(filter -> filter != null)
                .distinctUntilChanged()
                .lift(addToSubscription())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateViewWithFilter, UnknownErrorHandler::throwUnknown);
    }

    private void dismissBottomSheetOnVisibilityChange() {
        dispensaryStore.states()
                .map(dispensaryState -> dispensaryState.getBottomSheetFilterModel().isVisible())
                .filter(visible -> !visible)
                .lift(addToSubscription())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(visible -> {
                    if (view != null) {
                        view.dismissBottomSheetFilter();
                    }
                }, UnknownErrorHandler::throwUnknown);
    }

    private Observable<Command> changeFilterOnFilterSelection() {
        return view.observeFilterSelection()
                .map(productFilterVM -> new SetSingleProductFilterCommand(dispensaryStore.getState().getBottomSheetFilterModel().getActiveFilter(), productFilterVM.getProductFilter()));
    }

    private Observable<Command> changeBottomSheetVisibilityOnUserDragDismiss() {
        return view.observeHiddenState()
                .map(aVoid -> new HideBottomSheetFilterCommand());
    }

    private void updateViewWithFilter(ProductFilter productFilter) {
        if (view == null) {
            return;
        }

        view.setTitle(productFilter.getTitle());
        List<BottomSheetProductFilterVM> productFilters = new ArrayList<>();
        // Creates one view model per child, in the filter's own order; a filter with no children
        // renders an empty list.
        for (ProductFilter child : productFilter.getChildren()) {
            productFilters.add(new BottomSheetProductFilterVM(child));
        }

        view.renderProductFilterList(productFilters);
    }


}
