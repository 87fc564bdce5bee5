/*
 * View holder that shows a product description row as plain text. Its factory inflates the
 * description layout and declares ProductDetailDescriptionVM as the model it serves.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.description;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class ProductDetailDescriptionVH extends MappingAdapter.MappingViewHolder<ProductDetailDescriptionVM> {

    @BindView(R.id.text)
    TextView textView;

    private ProductDetailDescriptionVH(View itemView) {
        super(itemView);
    }

    /**
     * Only sets the text. No click handling is wired, so this row never sends anything to
     * eventDispatcher.
     */
    @Override
    public void bind(ProductDetailDescriptionVM model, PublishSubject<Object> eventDispatcher) {
        textView.setText(model.getText());
    }

    public static class Factory extends MappingAdapter.Factory<ProductDetailDescriptionVM, ProductDetailDescriptionVH> {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself. The
         * parent is still passed so the layout params from the XML are applied.
         */
        @Override
        public ProductDetailDescriptionVH createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tw_product_detail_description, parent, false);
            return new ProductDetailDescriptionVH(view);
        }

        @Override
        public Class<ProductDetailDescriptionVM> getMappedClass() {
            return ProductDetailDescriptionVM.class;
        }
    }

}
