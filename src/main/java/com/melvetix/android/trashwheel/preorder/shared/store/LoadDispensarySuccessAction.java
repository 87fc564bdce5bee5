/*
 * Writes a newly loaded dispensary into state and seeds the filtered menu from its full menu.
 * Applied filters come from that menu's selected aggregations, both load states become SUCCESS and
 * the filter list is emptied.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.Action;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

class LoadDispensarySuccessAction implements Action<DispensaryState> {
    private Dispensary dispensary;

    public LoadDispensarySuccessAction(Dispensary dispensary) {
        super();
        this.dispensary = dispensary;
    }

    @Override
    public DispensaryState newState(DispensaryState oldState) {
        // Both the dispensary and its menu must be non-null, since getMenu() is dereferenced.
        return oldState.toBuilder()
                .setDispensary(dispensary)
                .setFilteredMenu(dispensary.getMenu())
                .setAppliedFilters(dispensary.getMenu().getSelectedAggregations())
                .setFilteredMenuLoadState(LoadState.SUCCESS)
                .setFilters(ImmutableList.empty())
                .setLoadState(LoadState.SUCCESS)
                .build();
    }
}
