/*
 * Flips an on/off filter in DispensaryState's applied-filters map. The command then hands
 * ActionReducer three steps, in this order: the toggle, a rebuild of the filter list through
 * UpdateFiltersAction, and a sort action.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import android.support.v4.util.Pair;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Command for selecting or de-selecting an on/off ProductFilter
 */
public class ToggleFilterCommand implements Command {

    private ProductFilter filterToToggle;

    public ToggleFilterCommand(ProductFilter filter) {
        this.filterToToggle = filter;
    }

    @Override
    public Observable<? extends Action> actions() {
        return ActionReducer.reduceActionsAsObservable(
                new ToggleFilterAction(),
                new UpdateFiltersAction(),
                new ApplySortAction()
        );
    }

    class ToggleFilterAction implements Action<DispensaryState> {
        public static final String AGGREGATE_KEY_VALUE_ON = "1";

        @Override
        public DispensaryState newState(DispensaryState state) {
            Map<String, Pair<ProductFilter, ProductFilter>> appliedFilters = new HashMap<>(state.getAppliedFilters());
            // The aggregate key alone decides the toggle. If any entry exists under it, whatever
            // its child, that entry is removed; otherwise an entry is added.
            if(appliedFilters.containsKey(filterToToggle.getAggregateKey())) {
                appliedFilters.remove(filterToToggle.getAggregateKey());
            } else {
                // An on/off filter has no real child, so a placeholder child carrying only
                // AGGREGATE_KEY_VALUE_ON as its aggregate key fills the second half of the pair.
                appliedFilters.put(filterToToggle.getAggregateKey(), new Pair<>(filterToToggle, ProductFilter.builder().setAggregateKey(AGGREGATE_KEY_VALUE_ON).build()));
            }
            // The copied map is wrapped as unmodifiable before it replaces the one in state.
            return state.toBuilder().setAppliedFilters(Collections.unmodifiableMap(appliedFilters)).build();
        }

    }
}
