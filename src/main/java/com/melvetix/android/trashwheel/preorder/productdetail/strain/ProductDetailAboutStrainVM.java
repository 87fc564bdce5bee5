/*
 * Adapts StrainDetails for the strain summary row, deriving display text, the rating and a badge
 * drawable from it. Equality covers the whole details object, while item identity is decided by
 * strain name alone.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import android.support.annotation.DrawableRes;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.shared.model.StrainDetails;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

public class ProductDetailAboutStrainVM extends MappingAdapter.BaseMappingModel<ProductDetailAboutStrainVM> {

    private final StrainDetails strainDetails;

    public ProductDetailAboutStrainVM(StrainDetails strainDetails) {
        this.strainDetails = strainDetails;
    }

    public String getRatingAndReviewText() {
        // Formats the string resource through the shared ResourceProvider instance, with the
        // rating as the first format argument and the review count as the second.
        ResourceProvider resourceProvider = ResourceProvider.getInstance();
        return resourceProvider
            .getString(R.string.tw_product_detail_rating_review,
                strainDetails.getRating(),
                strainDetails.getReviewCount());
    }

    public String getName() {
        return strainDetails.getName();
    }

    public String getSymbol() {
        return strainDetails.getSymbol();
    }

    public float getRating() {
        return strainDetails.getRating();
    }

    public @DrawableRes int getSymbolBackgroundResource() {
        // SATIVA, INDICA and HYBRID each map to their own badge drawable; any other type yields 0,
        // meaning no drawable.
        switch (strainDetails.getStrainType()) {
            case SATIVA: return R.drawable.bg_strain_sativa;
            case INDICA: return R.drawable.bg_strain_indica;
            case HYBRID: return R.drawable.bg_strain_hybrid;
            default: return 0;
        }
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductDetailAboutStrainVM that = (ProductDetailAboutStrainVM) o;

        return strainDetails != null ? strainDetails.equals(that.strainDetails) : that.strainDetails == null;

    }

    /**
     * Two models count as the same item when their strain names are equal, even if other details
     * differ; equals then decides whether the content changed.
     */
    @Override public boolean areItemsTheSame(ProductDetailAboutStrainVM that) {
        return this.strainDetails.getName().equals(that.strainDetails.getName());
    }

}
