/*
 * Rebuilds DispensaryState's filter list from the filtered menu. The list holds an optional pickup
 * toggle first, then one entry per menu aggregation with an ALL child prepended, then a sort
 * filter last. Selection flags come from the menu's selected aggregations rather than from the
 * previous filter list. The exception is the sort filter, which is carried over from the current
 * filters when one exists, so the chosen sort survives a rebuild. With no dispensary, the filter
 * list is set to empty.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import android.support.v4.util.Pair;

import com.groupon.grox.Action;
import com.melvetix.android.R;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.Menu;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.SortingStrategies;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpdateFiltersAction implements Action<DispensaryState> {

    /**
     * Aggregate key that marks the pickup aggregation. buildProductFilters skips it, and
     * buildPickupFilter turns it into a single toggle.
     */
    private static final String PICKUP_AGG_KEY = "is_reservable_terms_agg";
    private static final String AGGREGATE_KEY_VALUE_ON = "1";
    private ResourceProvider resourceProvider = ResourceProvider.getInstance();

    @Override
    public DispensaryState newState(DispensaryState state) {

        final Dispensary dispensary = state.getDispensary();
        final ImmutableList.Builder<ProductFilter> filtersBuilder = new ImmutableList.Builder<>();

        if(dispensary != null) {
            // buildPickupFilter returns null when no pickup aggregation has a child keyed
            // AGGREGATE_KEY_VALUE_ON; the list then starts with the aggregations.
            final ProductFilter pickUpFilter = buildPickupFilter(state.getFilteredMenu());

            if(pickUpFilter != null) {
                filtersBuilder.add(pickUpFilter);
            }
            filtersBuilder.addAll(buildProductFilters(state.getFilteredMenu()));
            // Reads the previous filters rather than the menu, so an earlier sort selection is
            // kept.
            filtersBuilder.add(buildSorters(state.getFilters()));
        }

        return state.toBuilder().setFilters(filtersBuilder.build()).build();
    }

    private List<ProductFilter> buildProductFilters(Menu menu) {
        final ImmutableList.Builder<ProductFilter> filtersBuilder = new ImmutableList.Builder<>();
        for (ProductFilter parent : menu.getAggregations()) {
            if (PICKUP_AGG_KEY.equals(parent.getAggregateKey())) {
                //if the filter relies on the pickup aggregation
                //this layer will handle that by ignoring it
                //The logic will be delegated to the one level higher for handling pickup filters
                continue;
            }

            List<ProductFilter> children = new ArrayList<>(parent.getChildren());
            // A parent counts as selected when the menu's selected aggregations hold its aggregate
            // key. The second element of the stored pair is the chosen child, which is found among
            // the children by equals so that a copy with selected set can take its place.
            boolean isSelected = menu.getSelectedAggregations().containsKey(parent.getAggregateKey());
            if(isSelected) {
                int index = children.indexOf(menu.getSelectedAggregations().get(parent.getAggregateKey()).second);
                ProductFilter filter = children.get(index)
                        .toBuilder()
                        .setSelected(true)
                        .build();
                children.set(index, filter);
            }

            // The ALL child goes at index 0 and is selected only when no other child is. For
            // example, children A and B with B chosen give ALL off, A, B on; with nothing chosen
            // they give ALL on, A, B.
            children.add(0,
                    createAllFilter(parent, !isSelected));

            // Rebinding the loop variable changes only the local reference; the menu's own
            // aggregation list is not modified.
            parent = parent.toBuilder()
                    .setChildren(children)
                    .build();

            filtersBuilder.add(parent);
        }
        return filtersBuilder.build();
    }

    private ProductFilter createAllFilter(ProductFilter parent, boolean isSelected) {
        return ProductFilter.builder()
                .setType("ALL")
                .setTitle(ResourceProvider.getInstance().getString(R.string.all) + " " + parent.getTitle())
                .setSelected(isSelected)
                .build();
    }

    private ProductFilter buildPickupFilter(Menu menu) {
        //Filter creation for pickup elements
        for(ProductFilter parentAgg: menu.getAggregations()) {
            if(PICKUP_AGG_KEY.equals(parentAgg.getAggregateKey())) {
                for(ProductFilter child: parentAgg.getChildren()) {
                    if(child.getAggregateKey().equals(AGGREGATE_KEY_VALUE_ON)) {
                        return parentAgg.toBuilder()
                                .setTitle(resourceProvider.getString(R.string.pickup))
                                .setType("PREORDER")
                                .setChildren(Collections.<ProductFilter>emptyList())
                                .setSelected(menu.getSelectedAggregations().containsKey(PICKUP_AGG_KEY))
                                .build();
                    }
                }
            }
        }
        return null;
    }

    private ProductFilter buildSorters(ImmutableList<ProductFilter> filters) {
        // Returns the first existing SORT_TYPE filter as it is, keeping its children's selected
        // flags.
        for(ProductFilter productFilter: filters)  {
            if("SORT_TYPE".equals(productFilter.getType())) {
                return productFilter;
            }
        }

        final List<ProductFilter> children = new ArrayList<>();
        // The default sort is typed ALL and starts selected. The five other sorters get no type or
        // selection set here.
        ProductFilter defaultSort = ProductFilter.sorterBuilder(resourceProvider.getString(R.string.default_sort), SortingStrategies::defaultSort)
                .setType("ALL")
                .setSelected(true)
                .build();

        children.add(defaultSort);
        children.add(ProductFilter.sorterBuilder(resourceProvider.getString(R.string.a_to_z), SortingStrategies::aToZSort)
                .build());

        children.add(ProductFilter.sorterBuilder(resourceProvider.getString(R.string.high_thc), SortingStrategies::highTHCSort)
                .build());

        children.add(ProductFilter.sorterBuilder(resourceProvider.getString(R.string.low_thc), SortingStrategies::lowTHCSort)
                .build());

        children.add(ProductFilter.sorterBuilder(resourceProvider.getString(R.string.high_cbd), SortingStrategies::highCBDSort)
                .build());

        children.add(ProductFilter.sorterBuilder(resourceProvider.getString(R.string.low_cbd), SortingStrategies::lowCBDSort)
                .build());


        // SORT_TYPE is the type that SetSingleProductFilterCommand checks to route a choice to
        // sort selection.
        final ProductFilter sorters = ProductFilter
                .filterBuilder(resourceProvider.getString(R.string.sort))
                .setType("SORT_TYPE")
                .setChildren(children).build();

        return sorters;
    }
}
