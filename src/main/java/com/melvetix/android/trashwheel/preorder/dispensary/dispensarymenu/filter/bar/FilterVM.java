/*
 * Wraps a ProductFilter with what a pill shows: its label, whether it looks selected, and which
 * icons it carries.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bar;

import android.support.annotation.DrawableRes;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;

public class FilterVM {
    private ProductFilter filter;

    public FilterVM(ProductFilter filter) {
        this.filter = filter;
    }

    public String getTitle() {
        ProductFilter selectedChild = filter.getSelectedChild();
        if (selectedChild != null) {
            // Example: a pip-based filter titled Sort with the selected child Price shows "Sort:
            // Price"; if it is not pip-based, it shows just "Price".
            String bottomSheetPrefix = filter.isPipBased() ? filter.getTitle() + ": " : "";
            return bottomSheetPrefix + selectedChild.getTitle();
        }

        return filter.getTitle();
    }

    public ProductFilter getProductFilter() {
        return filter;
    }

    public boolean isSelected() {
        // Also true when isChildSelected is true, not only when the filter itself is selected.
        return filter.isSelected() || filter.isChildSelected();
    }

    @DrawableRes public int getDropDownImage() {
        if (filter.hasChildren()) {
            return R.drawable.ic_arrow_drop_down_black_16dp;
        }
        // 0 means no end drawable, and FilterVH passes it on that way.
        return 0;
    }

    public int getFilterIcon() {
        if (filter.getType().equals("PREORDER")) {
            return R.drawable.ic_bag_black_16dp;
        }
        return 0;
    }
}
