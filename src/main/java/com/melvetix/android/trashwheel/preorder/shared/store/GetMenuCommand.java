/*
 * Fetches a dispensary menu narrowed by applied filter pairs and turns the outcome into store
 * actions. The filtered-menu load state goes to IN_PROGRESS first. A successful response becomes
 * one composite action that stores the menu, runs UpdateFiltersAction and ApplySortAction, and
 * marks SUCCESS. A failure becomes a composite of UpdateFiltersAction and MenuFilterFailedAction,
 * so no error reaches the store.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import android.support.v4.util.Pair;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.preorder.network.DispensaryApiClient;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Menu;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;

/**
 * Get Menu Command
 */
public class GetMenuCommand implements Command {

    private final String slug;
    private boolean dispensaryHasPickup;
    /**
     * Only the aggregate keys of both pair elements are read, so neither element may be null.
     */
    private final Collection<Pair<ProductFilter, ProductFilter>> appliedFilters;

    private DispensaryApiClient dispensaryApiClient = new DispensaryApiClient();

    public GetMenuCommand(String slug, boolean dispensaryHasPickup, Collection<Pair<ProductFilter, ProductFilter>> appliedFilters) {
        this.slug = slug;
        this.dispensaryHasPickup = dispensaryHasPickup;
        this.appliedFilters = appliedFilters;
    }

    @Override
    public Observable<? extends Action> actions() {
        // concat subscribes to getMenu() only after the IN_PROGRESS action is emitted, so the
        // loading state comes before any result.
        return Observable.concat(
                Observable.just(new SetFilteredMenuStateAction(LoadState.IN_PROGRESS))
                , getMenu()
        );
    }

    /**
     * Kick off the fetch menu request with filters
     */
    private Observable<? extends Action> getMenu() {
        List<String> filterKeys = new ArrayList<>();
        for (Pair<ProductFilter, ProductFilter> filter : appliedFilters) {
            // Keys are joined as first:second; first key category and second key flower give
            // category:flower. An empty collection sends an empty key list.
            filterKeys.add(filter.first.getAggregateKey() + ":" + filter.second.getAggregateKey());
        }

        // The four reductions apply as one update in the listed order, so sorting runs on the
        // newly stored menu; any request error instead yields one final action.
        return dispensaryApiClient.getDispensaryMenu(slug, dispensaryHasPickup, filterKeys)
                .flatMap(menu -> ActionReducer.reduceActionsAsObservable(
                        new UpdateFilteredMenuAction(menu)
                        , new UpdateFiltersAction()
                        , new ApplySortAction()
                        , new SetFilteredMenuStateAction(LoadState.SUCCESS)
                ))
                .onErrorReturn(e -> ActionReducer.reduceActionsAsAction(
                        new UpdateFiltersAction()
                        , new MenuFilterFailedAction()
                ));
    }

    /**
     * Sets the menu state to error
     */
    private class MenuFilterFailedAction implements Action<DispensaryState> {
        @Override
        public DispensaryState newState(DispensaryState oldState) {
            // Resets the applied filters to those selected in the filtered menu still held in
            // state and marks the filtered-menu load state ERROR; getFilteredMenu() must not be
            // null here.
            return oldState.toBuilder()
                    .setAppliedFilters(oldState.getFilteredMenu().getSelectedAggregations())
                    .setFilteredMenuLoadState(LoadState.ERROR)
                    .build();
        }
    }

    /**
     * Set the filtered menu state to the given value in the state object
     */
    private class SetFilteredMenuStateAction implements Action<DispensaryState> {
        private LoadState filteredMenuState;

        public SetFilteredMenuStateAction(LoadState filteredMenuState) {
            this.filteredMenuState = filteredMenuState;
        }

        @Override
        public DispensaryState newState(DispensaryState oldState) {
            return oldState.toBuilder().setFilteredMenuLoadState(filteredMenuState).build();
        }

        @Override
        public String toString() {
            // Appends the load state, so logged actions show which stage they set.
            return super.toString() + " " + filteredMenuState;
        }
    }

    /**
     * Sets the filtered menu to the given value in the state object
     */
    private class UpdateFilteredMenuAction implements Action<DispensaryState> {
        private Menu menu;

        public UpdateFilteredMenuAction(Menu menu) {
            this.menu = menu;
        }

        @Override
        public DispensaryState newState(DispensaryState oldState) {
            return oldState.toBuilder().setFilteredMenu(menu).build();
        }
    }

}
