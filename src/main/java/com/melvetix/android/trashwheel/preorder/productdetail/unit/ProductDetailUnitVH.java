/*
 * Binds one unit model to a tappable row that shows its size, an optional description and its
 * price, and reports taps on the shared event bus. The Factory inflates the row layout and is the
 * only way to build the holder, whose views ButterKnife looks up when it is created.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.unit;

import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.productdetail.events.ProductDetailUnitEvents;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class ProductDetailUnitVH extends MappingAdapter.MappingViewHolder<ProductDetailUnitVM> {

    @BindView(R.id.checkable_layout) ConstraintLayout checkableRootLayout;
    @BindView(R.id.title) TextView titleTextView;
    @BindView(R.id.description) TextView descriptionTextView;
    @BindView(R.id.price) TextView priceTextView;

    private ProductDetailUnitVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ProductDetailUnitVM model, PublishSubject<Object> eventBus) {
        SpannableString titleSpan = new SpannableString(model.getSize());
        // A selected unit's size is drawn bold across the whole title, and the price view gets the
        // selected state further down.
        if (model.getSelected()) {
            titleSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSpan.length(), 0);
        }
        titleTextView.setText(titleSpan);

        // A null description hides the view with GONE so it takes no space. The view must be made
        // visible again in the other branch, because a recycled row may have hidden it.
        if (model.getDescription() == null) {
            descriptionTextView.setVisibility(View.GONE);
        } else {
            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setText(model.getDescription());
        }

        priceTextView.setText(model.getPrice());
        priceTextView.setSelected(model.getSelected());

        // Holders are recycled, so the unselectable branch must clear any listener set for an
        // earlier model; otherwise tapping would send that model's event.
        if (model.isSelectable()) {
            itemView.setEnabled(true);
            itemView.setOnClickListener((View v) -> eventBus.onNext(new ProductDetailUnitEvents.UnitClickEvent(model)));
        } else {
            itemView.setEnabled(false);
            itemView.setOnClickListener(null);
        }
    }

    public static class Factory extends MappingAdapter.Factory<ProductDetailUnitVM, ProductDetailUnitVH> {
        @Override
        public Class<ProductDetailUnitVM> getMappedClass() {
            return ProductDetailUnitVM.class;
        }
        @Override
        public ProductDetailUnitVH createViewHolder(ViewGroup viewGroup) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // is still passed so the layout params come from it.
            View view = inflater.inflate(R.layout.tw_product_detail_unit_button, viewGroup, false);
            return new ProductDetailUnitVH(view);
        }
    }

}
