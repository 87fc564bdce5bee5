package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.Action;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.Menu;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.SortingStrategies;

/**
 * NOTE: This is making the assumption that there will always be a default sort criteria so it is okay to sort on apply.
 */
public class ApplySortAction implements Action<DispensaryState> {

    public ApplySortAction() {
    }

    /**
     * Only the filtered menu is reordered. The menu held by the dispensary keeps its order.
     */
    @Override
    public DispensaryState newState(DispensaryState state) {
        return state.toBuilder()
                .setFilteredMenu(sort(state.getFilters(), state.getFilteredMenu()))
                .build();
    }

    /**
     * The first filter whose selected child carries a sort strategy wins, and later filters are
     * not checked. Without one, SortingStrategies.defaultSort is used, so the product list is
     * sorted on every apply.
     */
    private Menu sort(ImmutableList<ProductFilter> filters, Menu inputMenu) {
        Menu.Builder menuBuilder = inputMenu.toBuilder();
        for (ProductFilter filter : filters) {
            // A filter with no selected child is skipped.
            ProductFilter activeFilter = filter.getSelectedChild();
            if (activeFilter != null && activeFilter.hasSortStrategy()) {
                menuBuilder.productListBuilder().sort(activeFilter.getSortingStrategy());
                return menuBuilder.build();
            }
        }
        // no active sort found, apply the default
        menuBuilder.productListBuilder().sort(SortingStrategies::defaultSort);
        return menuBuilder.build();
    }
}
