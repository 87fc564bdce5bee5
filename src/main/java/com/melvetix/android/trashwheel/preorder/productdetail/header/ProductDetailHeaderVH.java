/*
 * Product detail header row that reuses the product list item view holder. It wraps a
 * SimpleProductListItemVH and forwards binding to it. Padding, price and size are turned off once,
 * at construction, so the header shows as a plain product card.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.header;

import android.view.ViewGroup;

import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.SimpleProductListItemVH;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class ProductDetailHeaderVH extends MappingAdapter.MappingViewHolder<ProductDetailHeaderVM> {

    private SimpleProductListItemVH delegate;

    /**
     * configureView runs here rather than in bind, so the changed layout holds for every model
     * this holder is later bound to.
     */
    private ProductDetailHeaderVH(SimpleProductListItemVH delegate) {
        super(delegate.itemView);
        this.delegate = delegate;
        configureView();
    }

    @Override
    public void bind(ProductDetailHeaderVM model, PublishSubject<Object> eventDispatcher) {
        // Passes the same eventDispatcher through, so any events the wrapped list item raises
        // enter this adapter's event stream.
        delegate.bind(model.getDelegate(), eventDispatcher);
    }

    private void configureView() {
        delegate.itemView.setPadding(0, 0, 0, 0);
        delegate.setPriceVisible(false);
        delegate.setSizeVisible(false);
    }

    public static class Factory extends MappingAdapter.Factory<ProductDetailHeaderVM, ProductDetailHeaderVH> {

        @Override
        public ProductDetailHeaderVH createViewHolder(ViewGroup parent) {
            return new ProductDetailHeaderVH(SimpleProductListItemVH.FACTORY.createViewHolder(parent));
        }

        @Override
        public Class<ProductDetailHeaderVM> getMappedClass() {
            return ProductDetailHeaderVM.class;
        }
    }
}
