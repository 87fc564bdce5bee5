/*
 * Header row model that wraps a product list item model. Equality, item identity and content
 * checks are all delegated to the wrapped model, so the header compares exactly as the matching
 * product list row would.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.header;

import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.ProductListItemVM;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

public class ProductDetailHeaderVM extends MappingAdapter.BaseMappingModel<ProductDetailHeaderVM> {

    private final ProductListItemVM delegate;

    public ProductDetailHeaderVM(ProductListItemVM delegate) {
        this.delegate = delegate;
    }

    public ProductListItemVM getDelegate() {
        return delegate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductDetailHeaderVM that = (ProductDetailHeaderVM) o;

        return delegate.equals(that.delegate);
    }

    @Override
    public boolean areItemsTheSame(ProductDetailHeaderVM other) {
        return delegate.areItemsTheSame(other.delegate);
    }

    @Override
    public boolean areContentsTheSame(ProductDetailHeaderVM other) {
        return delegate.areContentsTheSame(other.delegate);
    }
}
