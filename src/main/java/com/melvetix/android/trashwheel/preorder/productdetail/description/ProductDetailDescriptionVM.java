/*
 * Row model for the description text, compared by its text alone.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.description;

import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

public class ProductDetailDescriptionVM extends MappingAdapter.BaseMappingModel<ProductDetailDescriptionVM> {

    private final String description;

    public ProductDetailDescriptionVM(String description) {
        this.description = description;
    }

    public String getText() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductDetailDescriptionVM that = (ProductDetailDescriptionVM) o;
        return description != null ? description.equals(that.description) : that.description == null;
    }

}
