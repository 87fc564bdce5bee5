/*
 * Renders a strain description as HTML-styled text in a single TextView. Factory inflates the
 * description layout and is the only way to construct the holder.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class ProductDetailStrainDescriptionVH extends MappingAdapter.MappingViewHolder<ProductDetailStrainDescriptionVM> {

    @BindView(R.id.text) TextView descriptionTextView;

    /**
     * Private; bind needs descriptionTextView to be bound from the root given here.
     */
    private ProductDetailStrainDescriptionVH(View root) {
        super(root);
    }

    @Override public void bind(ProductDetailStrainDescriptionVM viewModel, PublishSubject<Object> uiEvents) {
        // Html.fromHtml treats newlines as plain whitespace, so they are turned into <br/> tags
        // first to keep the description's line breaks; any markup already in the text is rendered
        // as well.
        String html = viewModel.getDescriptionText().replace("\n", "<br/>");
        Spanned descriptionText = Html.fromHtml(html);
        descriptionTextView.setText(descriptionText);
    }

    public static class Factory extends MappingAdapter.Factory<ProductDetailStrainDescriptionVM, ProductDetailStrainDescriptionVH> {

        @Override public ProductDetailStrainDescriptionVH createViewHolder(ViewGroup parent) {
            View root = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.tw_product_detail_strain_description, parent, false);
            return new ProductDetailStrainDescriptionVH(root);
        }

        @Override public Class<ProductDetailStrainDescriptionVM> getMappedClass() {
            return ProductDetailStrainDescriptionVM.class;
        }
    }
}
