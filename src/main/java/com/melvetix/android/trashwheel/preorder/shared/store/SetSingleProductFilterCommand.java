/*
 * Applies a choice made in the bottom sheet to DispensaryState. The command hands ActionReducer a
 * hide-bottom-sheet command, the selection action and a sort action, in that order. The selection
 * action branches on the parent's type. A SORT_TYPE parent has its children's selected flags
 * rewritten and is swapped into the filter list. Any other parent updates the applied-filters map,
 * keyed by the parent's aggregate key.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import android.support.v4.util.Pair;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Command used for either selecting an ProductFilter
 *  or for deselecting an ProductFilter
 *
 * Example for selection: User can select a brand in the bottom sheet
 * Example for deselection: the 'ALL' child is selected in the bottom sheet, which removes
 * the applied filter of the parent
 */
public class SetSingleProductFilterCommand implements Command {

    private final ProductFilter parentFilter;
    private final ProductFilter childFilterToSelect;

    public SetSingleProductFilterCommand(ProductFilter filter,
                                         ProductFilter childFilterToSelect) {
        this.parentFilter = filter;
        this.childFilterToSelect = childFilterToSelect;
    }

    @Override
    public Observable<? extends Action> actions() {
        return ActionReducer.reduceActionsAsObservable(
                new HideBottomSheetFilterCommand(),
                new SetSingleProductFilterAction(),
                new ApplySortAction());
    }

    class SetSingleProductFilterAction implements Action<DispensaryState> {

        @Override
        public DispensaryState newState(DispensaryState state) {

            // Sort parents are the ones built with type SORT_TYPE; every other parent is treated
            // as an aggregation.
            if ("SORT_TYPE".equals(parentFilter.getType())) {
                return selectSort(state);
            } else {
                return selectAggregation(state);
            }
        }

        private DispensaryState selectAggregation(DispensaryState state) {
            // Works on a copy because the stored map is kept unmodifiable; the result is wrapped
            // again before it is stored.
            Map<String, Pair<ProductFilter, ProductFilter>> appliedFilters = new HashMap<>(state.getAppliedFilters());
            // An ALL child clears the parent's entry. Any other child replaces whatever child was
            // stored for that parent, so each aggregation holds at most one selection. For
            // example, choosing brand B after brand A under key brand leaves one entry: brand ->
            // (parent, B).
            if("ALL".equals(childFilterToSelect.getType())) {
                appliedFilters.remove(parentFilter.getAggregateKey());
            } else {
                appliedFilters.put(parentFilter.getAggregateKey(), new Pair<>(parentFilter, childFilterToSelect));
            }
            return state.toBuilder().setAppliedFilters(Collections.unmodifiableMap(appliedFilters)).build();
        }

        private DispensaryState selectSort(DispensaryState state) {
            final DispensaryState.Builder builder = state.toBuilder();

            // The lookup uses equals on the current filter list. If the parent is not in it, no
            // field is changed and the state is rebuilt as it was.
            final int index = state.getFilters().indexOf(parentFilter);
            if(index >= 0) {
                final ProductFilter selectedSort = parentFilter.toBuilder()
                        .setChildren(selectSingleChildFilter())
                        .build();

                // The bottom sheet's active filter is given the updated sort, so the sheet shows
                // the new selection.
                builder.bottomSheetFilterModelBuilder().setActiveFilter(selectedSort);

                final List<ProductFilter> updatedFilters = new ArrayList<>(state.getFilters());
                updatedFilters.set(index, selectedSort);
                // replace swaps the updated sort parent in at the same position, keeping the order
                // of the other filters.
                builder.setFilters(state.getFilters().toBuilder()
                        .replace(index, selectedSort).build());
            }

            return builder.build();
        }

        private List<ProductFilter> selectSingleChildFilter() {
            // If we made it here, then we definitely have a
            // parent object that has a list of children objects
            List<ProductFilter> filterList = new ArrayList<>(parentFilter.getChildren());
            // Each child's selected flag becomes whether it equals the chosen child, so at most
            // one child is selected. For example, children Default, A to Z and High THC with A to
            // Z chosen give false, true, false. If no child matches, none is selected.
            for (int i = 0; i < filterList.size(); i++) {
                ProductFilter filter = filterList.get(i);
                filterList.set(i, filter.toBuilder()
                        .setSelected(filter.equals(childFilterToSelect))
                        .build());
            }
            return filterList;
        }
    }
}
