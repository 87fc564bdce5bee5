/*
 * Fills the strain summary row from the bound model: the name, a rating-and-review line, a star
 * rating bar and a symbol badge. bind only sets views and registers no listeners, so it never
 * emits on uiEvents. Factory inflates the summary layout and is the only way to construct the
 * holder.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class ProductDetailAboutStrainVH extends MappingAdapter.MappingViewHolder<ProductDetailAboutStrainVM>{

    @BindView(R.id.strain_symbol) TextView strainSymbolView;
    @BindView(R.id.name) TextView nameTextView;
    @BindView(R.id.ratings_reviews) TextView ratingsReviewsTextView;
    @BindView(R.id.rating_bar) RatingBar ratingBar;

    private ProductDetailAboutStrainVH(View root) {
        super(root);
    }

    @Override public void bind(ProductDetailAboutStrainVM viewModel, PublishSubject<Object> uiEvents) {
        nameTextView.setText(viewModel.getName());
        ratingsReviewsTextView.setText(viewModel.getRatingAndReviewText());
        ratingBar.setRating(viewModel.getRating());
        // Marking the bar as an indicator makes it display-only, so touches cannot change the
        // rating it shows.
        ratingBar.setIsIndicator(true);

        strainSymbolView.setText(viewModel.getSymbol());
        // For a strain type without its own drawable the model returns 0, which removes any
        // background left from an earlier bind of this recycled view.
        strainSymbolView.setBackgroundResource(viewModel.getSymbolBackgroundResource());

    }

    public static class Factory extends MappingAdapter.Factory<ProductDetailAboutStrainVM, ProductDetailAboutStrainVH> {

        @Override public ProductDetailAboutStrainVH createViewHolder(ViewGroup parent) {
            View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tw_product_detail_about_strain, parent, false);
            return new ProductDetailAboutStrainVH(root);
        }

        @Override public Class<ProductDetailAboutStrainVM> getMappedClass() {
            return ProductDetailAboutStrainVM.class;
        }
    }
}
