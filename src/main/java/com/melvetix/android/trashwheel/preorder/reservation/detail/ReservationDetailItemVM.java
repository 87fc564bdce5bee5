/*
 * Model for one reserved product variant. Product-level display is left to a ProductListItemVM
 * built from the variant's product. Variant-level price, quantity and size texts are formatted
 * here for ReservationDetailItemVH.
 */
package com.melvetix.android.trashwheel.preorder.reservation.detail;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.ProductListItemVM;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductVariant;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.utils.StringUtils;

public class ReservationDetailItemVM extends MappingAdapter.BaseMappingModel<ReservationDetailItemVM> {

    private final ResourceProvider resourceProvider = ResourceProvider.getInstance();
    /**
     * Passed to the delegate holder's bind, which shows the product-level content.
     */
    private final ProductListItemVM delegate;

    private final ProductVariant productVariant;

    public ReservationDetailItemVM(ProductVariant productVariant) {
        this.delegate = new ProductListItemVM(productVariant.getProduct());
        this.productVariant = productVariant;
    }

    public ProductListItemVM getDelegate() {
        return delegate;
    }

    public String getPriceText() {
        // The price comes from the variant's unit and is formatted with the dollar_money string
        // resource.
        return resourceProvider.getString(R.string.dollar_money, productVariant.getUnit().getPrice());
    }

    public String getQuantityText() {
        // Shows how many of this variant the reservation holds.
        return resourceProvider.getString(R.string.tw_orders_quantity_label, productVariant.getQuantity());
    }

    public String getSizeText() {
        // Shortens the unit's size text before it appears in the row.
        return StringUtils.abbreviate(productVariant.getUnit().getSize());
    }
}
