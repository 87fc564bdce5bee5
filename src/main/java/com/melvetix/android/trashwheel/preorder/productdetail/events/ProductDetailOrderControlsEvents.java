/*
 * Event types for the order-controls row, one class per button. The adapter tells them apart with
 * ofType. Each carries the ProductDetailOrderControlsVM of its row, so the presenter knows which
 * state the click refers to.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.events;

import com.melvetix.android.trashwheel.preorder.productdetail.ordercontrols.ProductDetailOrderControlsVM;

public interface ProductDetailOrderControlsEvents {

    class AddToBagEvent extends ProductDetailItemEvent<ProductDetailOrderControlsVM> {
        public AddToBagEvent(ProductDetailOrderControlsVM model) {
            super(model);
        }
    }

    class IncreaseQuantityEvent extends ProductDetailItemEvent<ProductDetailOrderControlsVM> {
        public IncreaseQuantityEvent(ProductDetailOrderControlsVM model) {
            super(model);
        }
    }

    class DecreaseQuantityEvent extends ProductDetailItemEvent<ProductDetailOrderControlsVM> {
        public DecreaseQuantityEvent(ProductDetailOrderControlsVM model) {
            super(model);
        }
    }
}
