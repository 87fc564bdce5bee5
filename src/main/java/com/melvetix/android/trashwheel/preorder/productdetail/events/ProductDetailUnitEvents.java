/*
 * Event raised when a unit row is clicked. It carries that row's ProductDetailUnitVM, which the
 * adapter's observeUnitClick unwraps.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.events;

import com.melvetix.android.trashwheel.preorder.productdetail.unit.ProductDetailUnitVM;

public interface ProductDetailUnitEvents {

    class UnitClickEvent extends ProductDetailItemEvent<ProductDetailUnitVM> {
        public UnitClickEvent(ProductDetailUnitVM model) {
            super(model);
        }
    }

}
