/*
 * Drives a dispensary menu screen from two stores: it turns the dispensary store's load state,
 * filters and filtered menu, and each bag change, into recycler-view models and progress or error
 * rendering on the main thread. The base init calls observeStore and then observeView.
 * observeStore adds load-state rendering, a one-shot routing check and bag-change rendering. Only
 * when the loaded dispensary is not info-tier does that check add the product-list, bottom sheet,
 * filter-request and filter-progress subscriptions. View events for search, product taps and info
 * taps become store commands or navigation, and the search and info events are dropped until a
 * load has succeeded.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu;

import android.support.annotation.NonNull;

import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.logging.ExceptionLogger;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.LastUpdatedVM;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.ProductListItemVM;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.FeatureTier;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;
import com.melvetix.android.trashwheel.preorder.shared.store.BottomSheetFilterModel;
import com.melvetix.android.trashwheel.preorder.shared.store.GetMenuCommand;
import com.melvetix.android.trashwheel.preorder.shared.store.MyBagStore;
import com.melvetix.android.trashwheel.preorder.shared.store.ShowSearchMenuCommand;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;
import com.melvetix.android.vnext.insights.DispensaryInsights;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DispensaryMenuPresenter extends DispensaryViewPresenter<DispensaryMenuView> {

    /**
     * Bag store taken from the application instance; it is read as a stream to re-render on bag
     * changes, and synchronously for each product when view models are built.
     */
    private final MyBagStore myBagStore = MelvetixApplication.getInstance().getMyBagStore();
    /**
     * Returned by getLogger, so the base presenter's follow, review, directions and call handlers
     * also log through it.
     */
    private DispensaryMenuLogger logger = new DispensaryMenuLogger();

    /**
     * The super call first subscribes dispensary info rendering, before the menu-specific streams.
     */
    @Override protected void observeStore() {
        super.observeStore();
        renderLoadStateChanges();
        routeToInfoOnNonMenuDispensary();
        renderProductListOnMyBagChange();
    }

    @Override
    protected void observeView() {
        super.observeView();
        showSearchWhenTriggered();
        gotoProductDetailsOnItemClick();
        gotoDispensaryInfoOnInfoClick();
    }

    /** If not a menu dispensary, redirect user to info page. */
    private void routeToInfoOnNonMenuDispensary() {
        // Fires only the first time the load state changes into SUCCESS, so the routing check and
        // the subscriptions it adds run once each time the store is observed.
        dispensaryStore.states()
            .distinctUntilChanged(DispensaryState::getLoadState)
            .filter(DispensaryState::isSuccess)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .lift(addToSubscription())
            .subscribe(this::routeToDispensaryInfoIfNeeded, UnknownErrorHandler::throwUnknown);
    }

    /**
     * Reacts when the applied filters change and a successful state shows them out of step with
     * the actual ones. It then builds a GetMenuCommand from the slug, the reservations flag and
     * the applied filter values, and dispatches every action it emits back into the dispensary
     * store. flatMap merges the action streams of successive commands.
     */
    private void requestNewMenuOnFilterChange() {
        dispensaryStore.states()
            .distinctUntilChanged(DispensaryState::getAppliedFilters)
            .filter(state -> state.isSuccess() && !state.doAppliedFiltersMatchActual())
            .flatMap(state ->
                    new GetMenuCommand(
                        state.getDispensary().getSlug(),
                        state.getDispensary().isReservationsEnabled(),
                        state.getAppliedFilters().values()).actions()
            )
            .lift(addToSubscription())
            .subscribe(dispensaryStore::dispatch, UnknownErrorHandler::throwUnknown);
    }



    /**
     * Emits only when the filtered-menu load state changes, so progress and error are rendered
     * once per transition rather than on every store update.
     */
    private void updateFilterViewOnMenuFilterStateChange() {
        dispensaryStore.states()
                .distinctUntilChanged(DispensaryState::getFilteredMenuLoadState)
                .lift(addToSubscription())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderMenuFilterLoadState, UnknownErrorHandler::throwUnknown);
    }

    /** Display a new product list in recycler view on filtered menu change */
    private void renderProductListOnChange() {
        // Compares the product lists of successive successful states, so other store changes such
        // as bottom sheet visibility don't rebuild the list; this path asks for animated
        // rendering, unlike the bag-change path.
        dispensaryStore.states()
            .filter(DispensaryState::isSuccess)
            .distinctUntilChanged(state -> state.getFilteredMenu().getProductList())
            .map(this::createViewModels)
            .observeOn(AndroidSchedulers.mainThread())
            .lift(addToSubscription())
            .subscribe(list -> view.renderProductList(list, true), UnknownErrorHandler::throwUnknown);

    }

    /**
     * Reduces each successful state to one boolean and drops repeats, so the view is told only
     * when visibility flips.
     */
    private void showOrHideBottomSheetFilterOnVisibilityChange() {
        dispensaryStore.states()
            .filter(DispensaryState::isSuccess)
            .map(DispensaryState::getBottomSheetFilterModel)
            .map(BottomSheetFilterModel::isVisible)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .lift(addToSubscription())
            .subscribe(view::renderBottomSheetFilterVisible, UnknownErrorHandler::throwUnknown);
    }

    /** Display progress or error based on store load state */
    private void renderLoadStateChanges() {
        // Not gated on success, so IN_PROGRESS and ERROR states also reach renderLoadState; states
        // that repeat the same load state are dropped.
        dispensaryStore.states()
            .distinctUntilChanged(DispensaryState::getLoadState)
            .observeOn(AndroidSchedulers.mainThread())
            .lift(addToSubscription())
            .subscribe(this::renderLoadState, UnknownErrorHandler::throwUnknown);
    }

    /**
     * Each distinct bag state re-reads the current dispensary state and rebuilds the whole list,
     * so per-product bag quantities stay current; the list is rendered without animation and
     * skipped while the dispensary state is not SUCCESS.
     */
    private void renderProductListOnMyBagChange() {
        myBagStore.states()
            .distinctUntilChanged()
            .map(state -> dispensaryStore.getState())
            .filter(DispensaryState::isSuccess)
            .map(this::createViewModels)
            .observeOn(AndroidSchedulers.mainThread())
            .lift(addToSubscription())
            .subscribe(list -> view.renderProductList(list, false), UnknownErrorHandler::throwUnknown);
    }

    /** Navigate to product details view on product item clicked */
    private void gotoProductDetailsOnItemClick() {
        // Tap handling moves to the computation scheduler before the tap is logged and navigation
        // is called.
        view.observeProductItemClick()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .lift(addToSubscription())
                .subscribe(this::onProductItemClicked, UnknownErrorHandler::throwUnknown);
    }

    private void showSearchWhenTriggered() {
        // Search taps are dropped unless the dispensary state is SUCCESS; each accepted tap runs a
        // new ShowSearchMenuCommand and dispatches its actions to the store.
        view.observeSearchTrigger()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .filter(this::blockUI)
                .map(v -> new ShowSearchMenuCommand())
                .flatMap(Command::actions)
                .lift(addToSubscription())
                .subscribe(dispensaryStore::dispatch, UnknownErrorHandler::throwUnknown);
    }

    /** Navigate to dispensary info view on tap */
    private void gotoDispensaryInfoOnInfoClick() {
        // Uses the same success gate as search, then navigates with the slug and store id held in
        // the instance state.
        view.observeDispensaryInfoClick()
            .subscribeOn(AndroidSchedulers.mainThread())
            .filter(this::blockUI)
            .lift(addToSubscription())
            .subscribe(this::onDispensaryInfoClicked, UnknownErrorHandler::throwUnknown);
    }

    /** Route user to menu view if dispensary has menu, otherwise display dispensary information view */
    private void routeToDispensaryInfoIfNeeded(DispensaryState state) {
        Dispensary dispensary = state.getDispensary();
        // An info-tier dispensary is sent to the info view and none of the menu subscriptions are
        // added; any other tier sets up the four menu streams. The page view is logged in both
        // cases.
        if (dispensary.getFeatureTier() == FeatureTier.INFO) {
            view.navigateToDispensaryInfo(dispensary);
        } else {
            renderProductListOnChange();
            showOrHideBottomSheetFilterOnVisibilityChange();
            requestNewMenuOnFilterChange();
            updateFilterViewOnMenuFilterStateChange();
        }
        logger.logPageView(dispensary.getId());
    }

    @NonNull private List<MappingAdapter.MappingModel> createViewModels(DispensaryState state) {
        // Sized for one header row plus one row per product; for example, 12 products give 13
        // models, with the LastUpdatedVM first.
        List<MappingAdapter.MappingModel> list = new ArrayList<>(state.getFilteredMenu().getProductList().size() + 1);
        list.add(new LastUpdatedVM(state.getDispensary().getLastMenuUpdate()));
        for (Product product : state.getFilteredMenu().getProductList()) {
            // The quantity is read from the bag store's current state at build time, once per
            // product.
            int productQuantityInBag = myBagStore.getState().getProductQuantityInBag(product);
            list.add(new ProductListItemVM(product, productQuantityInBag));
        }
        return list;
    }

    private void onProductItemClicked(ProductListItemVM vm) {
        // Logs with the id from the current store state, but navigates with the slug and store id
        // from the instance state.
        logger.logProductItemTap(dispensaryStore.getState().getDispensary().getId(), vm.getProduct());
        view.gotoProductDetails(instanceState.slug, instanceState.storeId, vm.getProduct());
    }

    private void onDispensaryInfoClicked(Void v) {
        view.gotoDispensaryInfo(instanceState.slug, instanceState.storeId);
    }

    private void renderLoadState(DispensaryState state) {
        // Load states other than SUCCESS, IN_PROGRESS and ERROR, such as INIT, leave the view
        // unchanged.
        switch(state.getLoadState()) {
            case SUCCESS:
                view.hideProgressIndicator();
                break;
            case IN_PROGRESS:
                view.showProgressIndicator();
                break;
            case ERROR:
                ExceptionLogger.logException(state.getError());
                view.showError();
                break;
        }
    }

    private void renderMenuFilterLoadState(DispensaryState state) {
        // Progress shows only while IN_PROGRESS, so any other state hides it; ERROR also shows the
        // filter error.
        view.showMenuFilterProgress(state.getFilteredMenuLoadState() == LoadState.IN_PROGRESS);
        if (state.getFilteredMenuLoadState() == LoadState.ERROR) {
            view.showMenuFilterError();
        }
    }

    /**
     * Used as a filter: it lets an event through only while the dispensary state is SUCCESS, and
     * takes the event argument only to fit the filter signature.
     */
    private boolean blockUI(Void v) {
        return dispensaryStore.getState().isSuccess();
    }

    @Override protected DispensaryViewLogger getLogger() {
        return logger;
    }

    /**
     * Each of these log methods reads the dispensary from the current state and does nothing while
     * none is set.
     */
    public void logScroll() {
        Dispensary dispensary = dispensaryStore.getState().getDispensary();
        if (dispensary != null) {
            logger.logMenuScroll(dispensary.getId());
        }
    }

    public void logClose() {
        Dispensary dispensary = dispensaryStore.getState().getDispensary();
        if (dispensary != null) {
            logger.logClose(dispensary.getId());
        }
    }

    public void logBagTap() {
        Dispensary dispensary = dispensaryStore.getState().getDispensary();
        if (dispensary != null) {
            logger.logBagTap(dispensary.getId());
        }
    }

    /**
     * Uses the instance-state slug rather than the store, so it does not need a loaded dispensary.
     */
    public void logDispensaryInsightMenu() {
        DispensaryInsights.getDispensaryInsights().logMenu(instanceState.slug);
    }
}
