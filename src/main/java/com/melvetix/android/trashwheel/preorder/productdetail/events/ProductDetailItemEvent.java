/*
 * Event sent by a product detail row, carrying the model of the row that raised it.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.events;

public class ProductDetailItemEvent<MODEL> {
    private final MODEL model;

    public ProductDetailItemEvent(MODEL model) {
        this.model = model;
    }

    public MODEL getModel() {
        return model;
    }
}
