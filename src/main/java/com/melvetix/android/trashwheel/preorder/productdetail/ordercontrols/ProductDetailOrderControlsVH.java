/*
 * Shows the quantity and order buttons for one product detail row, and turns their clicks into
 * events. bind writes the model's quantity into the text view. It then gives each of the three
 * buttons a listener that wraps the bound model in an increase, decrease or add-to-bag event and
 * pushes it onto the supplied PublishSubject. The holder never changes the quantity itself; the
 * number shown only moves when bind runs again with a new model. The nested Factory inflates the
 * row layout and is the only code that can construct the holder.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.ordercontrols;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.productdetail.events.ProductDetailOrderControlsEvents;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class ProductDetailOrderControlsVH extends MappingAdapter.MappingViewHolder<ProductDetailOrderControlsVM> {

    @BindView(R.id.quantity_text) TextView quantityTextView;
    @BindView(R.id.increase_quantity_button) ImageButton increaseQuantityButton;
    @BindView(R.id.decrease_quantity_button) ImageButton decreaseQuantityButton;
    @BindView(R.id.add_to_bag_button) Button addToBagButton;

    /**
     * Private, so holders are only made through Factory, which supplies the inflated root; bind
     * dereferences the view fields, so they must be bound from this root before bind runs.
     */
    private ProductDetailOrderControlsVH(View root) {
        super(root);
    }

    @Override public void bind(ProductDetailOrderControlsVM productDetailOrderControlsVM, PublishSubject<Object> emitter) {
        quantityTextView.setText(String.valueOf(productDetailOrderControlsVM.getQuantity()));
        // setOnClickListener replaces any earlier listener, so a recycled holder fires events only
        // for the model from its latest bind; each lambda captures that model instance, not a
        // later one.
        increaseQuantityButton.setOnClickListener(increaseQuantityClick -> triggerIncreaseQuantityEvent(productDetailOrderControlsVM, emitter));
        decreaseQuantityButton.setOnClickListener(decreaseQuantityClick -> triggerDecreaseQuantityEvent(productDetailOrderControlsVM, emitter));
        addToBagButton.setOnClickListener(addToBagClick -> triggerAddToBagEvent(productDetailOrderControlsVM, emitter));
    }

    private void triggerAddToBagEvent(ProductDetailOrderControlsVM productDetailOrderControlsVM, PublishSubject<Object> uiEvents) {
        ProductDetailOrderControlsEvents.AddToBagEvent addToBagEvent = new ProductDetailOrderControlsEvents.AddToBagEvent(productDetailOrderControlsVM);
        uiEvents.onNext(addToBagEvent);
    }

    private void triggerIncreaseQuantityEvent(ProductDetailOrderControlsVM productDetailOrderControlsVM, PublishSubject<Object> uiEvents) {
        ProductDetailOrderControlsEvents.IncreaseQuantityEvent increaseQuantityEvent = new ProductDetailOrderControlsEvents.IncreaseQuantityEvent(productDetailOrderControlsVM);
        uiEvents.onNext(increaseQuantityEvent);
    }

    private void triggerDecreaseQuantityEvent(ProductDetailOrderControlsVM productDetailOrderControlsVM, PublishSubject<Object> uiEvents) {
        ProductDetailOrderControlsEvents.DecreaseQuantityEvent decreaseQuantityEvent = new ProductDetailOrderControlsEvents.DecreaseQuantityEvent(productDetailOrderControlsVM);
        uiEvents.onNext(decreaseQuantityEvent);
    }

    public static class Factory extends MappingAdapter.Factory<ProductDetailOrderControlsVM, ProductDetailOrderControlsVH> {

        @Override public ProductDetailOrderControlsVH createViewHolder(ViewGroup parent) {
            int layoutId = R.layout.tw_product_detail_order_controls;
            // attachToRoot is false: the parent supplies layout parameters, but attaching the view
            // is left to the RecyclerView.
            View root = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new ProductDetailOrderControlsVH(root);
        }

        @Override public Class<ProductDetailOrderControlsVM> getMappedClass() {
            return ProductDetailOrderControlsVM.class;
        }
    }
}
