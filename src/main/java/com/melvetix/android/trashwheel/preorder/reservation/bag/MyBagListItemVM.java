/*
 * Row model for one bag entry, built from a ProductVariant. It wraps a product-list model for the
 * product itself and adds the variant's price, size and quantity for MyBagListItemVH.
 */
package com.melvetix.android.trashwheel.preorder.reservation.bag;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.ProductListItemVM;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductVariant;
import com.melvetix.android.trashwheel.preorder.shared.model.Unit;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

public class MyBagListItemVM extends MappingAdapter.BaseMappingModel<MyBagListItemVM> {

    private final ProductListItemVM delegate;
    private ResourceProvider resourceProvider = ResourceProvider.getInstance();
    private final ProductVariant productVariant;

    public MyBagListItemVM(ProductVariant productVariant) {
        delegate = new ProductListItemVM(productVariant.getProduct());
        this.productVariant = productVariant;
    }

    public ProductVariant getProductVariant() {
        return productVariant;
    }

    public ProductListItemVM getDelegate() {
        return delegate;
    }

    public Unit getUnit() {
        return productVariant.getUnit();
    }

    /**
     * If the money string renders a price of 12 as "$12.00", the result is "$12"; "$12.50" is left
     * unchanged.
     */
    public String getPriceText() {
        // Whole-dollar prices are shown without cents
        return resourceProvider.getString(R.string.dollar_money, getUnit().getPrice()).replace(".00", "");
    }

    public String getSizeText() {
        return getUnit().getHumanReadableSize();
    }

    public int getQuantity() {
        return productVariant.getQuantity();
    }

    /**
     * Content equality looks only at the variant.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MyBagListItemVM that = (MyBagListItemVM) o;

        return productVariant != null ? productVariant.equals(that.productVariant) : that.productVariant == null;
    }

    /**
     * Row identity uses the product id, so two models for the same product count as the same row
     * even when equals, which compares the whole variant, is false.
     */
    @Override
    public boolean areItemsTheSame(MyBagListItemVM newItem) {
        return productVariant.getProduct().getId() == newItem.productVariant.getProduct().getId();
    }
}
