/*
 * Connects the menu search view and the dispensary store in both directions. init keeps the
 * DispensaryStore and subscribes. Store states drive panel visibility, the spinner and the result
 * list, while bag-store changes re-render the list with new quantities. In the other direction,
 * debounced search text and up clicks become commands whose actions are dispatched into the
 * dispensary store, and the resulting state flows back through the first subscriptions. Every
 * subscription goes through addToSubscription, and view calls happen on the main thread.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.search;

import android.support.annotation.NonNull;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.base.BasePresenter;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.ProductListItemVM;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryMenuSearchModel;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;
import com.melvetix.android.trashwheel.preorder.shared.store.ClearSearchMenuResults;
import com.melvetix.android.trashwheel.preorder.shared.store.DispensaryStore;
import com.melvetix.android.trashwheel.preorder.shared.store.HideSearchMenuCommand;
import com.melvetix.android.trashwheel.preorder.shared.store.MyBagStore;
import com.melvetix.android.trashwheel.preorder.shared.store.SearchMenuCommand;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;
import com.melvetix.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MenuSearchPresenter extends BasePresenter<MenuSearchView> {
    private DispensaryStore      dispensaryStore;
    private final MyBagStore     myBagStore = MelvetixApplication.getInstance().getMyBagStore();

    /**
     * Must run after attachView, because observeView reads the view's streams; MenuSearch calls
     * them in that order.
     */
    public void init(DispensaryStore dispensaryStore) {
        this.dispensaryStore = dispensaryStore;

        observeStore();
        observeView();
    }

    private void observeStore() {
        showHideSearchOnVisibleChange();
        updateSearchResultsOnSearchSuccess();
        showProgressIndicatorOnStatusChange();
        updateSearchResultsOnMyBagChange();
    }

    private void observeView() {
        // Both streams emit Commands; each command's actions stream is flattened and every action
        // is dispatched, so one search can dispatch several actions over time.
        Observable.merge(
                searchProductsWhenSearchTermChanges(),
                dispatchHideSearchOnUpClick())
                .flatMap(command -> command.actions())
                .lift(addToSubscription())
                .subscribe(
                        action -> dispensaryStore.dispatch((Action) action),
                        UnknownErrorHandler::throwUnknown);
    }

    private void updateSearchResultsOnSearchSuccess() {
        // distinctUntilChanged on the product list skips states that change other fields but yield
        // an equal list; each new list scrolls to the top.
        dispensaryStore.states()
                .filter(this::isSearchResultUpdate)
                .map(this::getProductSearchResults)
                .distinctUntilChanged()
                .map(this::convertProductsToViewModels)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(
                        products -> view.renderSearchResults(products, true),
                        UnknownErrorHandler::throwUnknown);
    }

    private void updateSearchResultsOnMyBagChange() {
        // Ignores the search load state and re-reads the current dispensary state, rebuilding view
        // models so that bag quantities update.
        myBagStore.states()
                .distinctUntilChanged()
                .map(myBagState -> dispensaryStore.getState())
                .map(this::getProductSearchResults)
                .map(this::convertProductsToViewModels)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(
                        products -> view.renderSearchResults(products, false),
                        UnknownErrorHandler::throwUnknown);
    }

    private void showHideSearchOnVisibleChange() {
        dispensaryStore.states()
                .map(DispensaryState::getDispensaryMenuSearchModel)
                .map(DispensaryMenuSearchModel::isVisible)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(
                        this::setMenuSearchVisibilty,
                        UnknownErrorHandler::throwUnknown);
    }

    private void showProgressIndicatorOnStatusChange() {
        // There is no distinctUntilChanged here, so every state emission reaches the view, which
        // guards against restarting a running spinner.
        dispensaryStore.states()
                .map(DispensaryState::getDispensaryMenuSearchModel)
                .map(DispensaryMenuSearchModel::getState)
                .map(loadState -> loadState == LoadState.IN_PROGRESS)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(
                        view::setProgressIndicatorVisibility,
                        UnknownErrorHandler::throwUnknown);
    }

    private Observable<Command> searchProductsWhenSearchTermChanges() {
        // Subscribed on the main thread, as RxBinding requires for view listeners, then moved to
        // the computation scheduler. With the 500 ms debounce, quickly typing "abcd" yields one
        // command for "abcd", not four. distinctUntilChanged then drops a term equal to the last
        // one sent.
        return view.observeSearchText()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .debounce(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .map(this::createSearchCommand);
    }

    private Observable<Command> dispatchHideSearchOnUpClick() {
        return view.observeUpClick()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .map(aVoid -> new HideSearchMenuCommand());
    }

    /**
     * INIT counts, so the initial or cleared state renders. Any other load state, such as
     * IN_PROGRESS, is skipped and the previous list stays visible.
     */
    private boolean isSearchResultUpdate(DispensaryState dispensaryState) {
        LoadState state = dispensaryState.getDispensaryMenuSearchModel().getState();
        return state == LoadState.SUCCESS || state == LoadState.INIT;
    }

    @NonNull
    private List<Product> getProductSearchResults(DispensaryState dispensaryState) {
        // A successful search with products returns those products. Otherwise, a loaded dispensary
        // with an empty query returns the full menu. Otherwise the result is an empty list. For
        // example, a successful search for "xyz" with no hits fails both tests and the view shows
        // no results.
        if (dispensaryState.getDispensaryMenuSearchModel().isSuccess() && !dispensaryState.getDispensaryMenuSearchModel().getProducts().isEmpty())
            return dispensaryState.getDispensaryMenuSearchModel().getProducts();
        else if (dispensaryState.getDispensary() != null && dispensaryState.getDispensaryMenuSearchModel().getQuery().isEmpty())
            return dispensaryState.getDispensary().getMenu().getProductList();
        else
            return Collections.emptyList();
    }

    private List<MappingAdapter.MappingModel> convertProductsToViewModels(List<Product> products) {
        List<MappingAdapter.MappingModel> productModels = new ArrayList<>(products.size());

        // Each product is paired with its quantity in the bag, read from the bag store at
        // conversion time.
        for (Product product : products)
            productModels.add(new ProductListItemVM(product, myBagStore.getState().getProductQuantityInBag(product)));

        return productModels;
    }

    private void setMenuSearchVisibilty(boolean isVisible) {
        if (isVisible)
            view.show();
        else
            view.hide();
    }

    private Command createSearchCommand(String searchTerm) {
        // With no dispensary there is nothing to search, so the panel closes. A blank term clears
        // the results. Any other term starts a search bound to the current dispensary.
        if (dispensaryStore.getState().getDispensary() == null)
            return new HideSearchMenuCommand();
        else if (StringUtils.isBlank(searchTerm))
            return new ClearSearchMenuResults();
        else
            return new SearchMenuCommand(searchTerm, createSearchManager());
    }

    private SearchManager createSearchManager() {
        // Non-null here, because createSearchCommand checks this first; the SearchManager keeps
        // this instance for its search.
        Dispensary dispensary = dispensaryStore.getState().getDispensary();
        return new SearchManager(dispensary);
    }
}
