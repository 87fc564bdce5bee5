/*
 * Holds one strain description string as a row model for MappingAdapter, which compares models
 * through equals.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

public class ProductDetailStrainDescriptionVM extends MappingAdapter.BaseMappingModel<ProductDetailStrainDescriptionVM> {
    private final String descriptionText;

    public ProductDetailStrainDescriptionVM(final String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ProductDetailStrainDescriptionVM that = (ProductDetailStrainDescriptionVM) o;

        // Two models match when both texts are null or the texts are equal, so a row whose text
        // has not changed compares equal.
        return descriptionText != null ? descriptionText.equals(that.descriptionText) : that.descriptionText == null;
    }
}
