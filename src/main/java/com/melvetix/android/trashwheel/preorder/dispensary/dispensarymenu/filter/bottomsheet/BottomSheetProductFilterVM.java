/*
 * Wraps a ProductFilter and turns its fields into display values for one row. These are the title,
 * the selection, a font family name from string resources chosen by selection, the count text, the
 * icon resource, and the visibility flags.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bottomsheet;

import android.support.annotation.DrawableRes;
import android.view.View;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

public class BottomSheetProductFilterVM {

    private ResourceProvider resourceProvider = ResourceProvider.getInstance();

    private ProductFilter productFilter;

    public BottomSheetProductFilterVM(ProductFilter productFilter) {
        this.productFilter = productFilter;
    }

    public String getTitle() {
        return productFilter.getTitle();
    }

    public boolean isSelected() {
        return productFilter.isSelected();
    }

    public ProductFilter getProductFilter() {
        return productFilter;
    }

    public String getTitleFont() {
        // Selected filters use the medium family name and others the regular one; the chosen
        // string resource is resolved through the shared ResourceProvider.
        int font = isSelected() ? R.string.roboto_medium : R.string.roboto_regular;
        return resourceProvider.getString(font);
    }

    public String getFilteredCount() {
        // A count of 3 gives "3"; a count of 0 or less gives an empty string, so no count is
        // shown.
        return productFilter.getFilteredCount() > 0 ? Integer.toString(productFilter.getFilteredCount()) : "";
    }

    @DrawableRes
    public int getIconResId() {
        return productFilter.getIcon();
    }

    public int getIconVisiblity() {
        // A resource id of 0 means there is no icon, so the view is GONE; any other id makes it
        // VISIBLE.
        return getIconResId() == 0 ? View.GONE : View.VISIBLE;
    }

    public int getPipVisibility() {
        // Pip-based filters show their pip indicator; other filters hide it with GONE.
        return productFilter.isPipBased() ? View.VISIBLE : View.GONE;
    }

    public int getPips() {
        return productFilter.getPip();
    }
}
