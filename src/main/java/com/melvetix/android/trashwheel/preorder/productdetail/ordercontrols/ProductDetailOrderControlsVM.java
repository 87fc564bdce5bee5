/*
 * Immutable model for the order controls row, holding the product, the chosen unit and the
 * quantity to order. It exposes them through getters and compares them field by field.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.ordercontrols;

import com.melvetix.android.trashwheel.preorder.shared.model.Product;
import com.melvetix.android.trashwheel.preorder.shared.model.Unit;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

public class ProductDetailOrderControlsVM extends MappingAdapter.BaseMappingModel<ProductDetailOrderControlsVM> {

    private final int quantity;
    private final Product product;
    private final Unit selectedUnit;

    /**
     * No argument is checked: product and selectedUnit may be null, and quantity is kept exactly
     * as given.
     */
    public ProductDetailOrderControlsVM(Product product, Unit selectedUnit, int quantity) {
        this.product = product;
        this.selectedUnit = selectedUnit;
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public Product getProduct() {
        return product;
    }

    public Unit getSelectedUnit() {
        return selectedUnit;
    }

    /**
     * Models are equal only when quantity, product and selectedUnit all match, with two nulls
     * counting as a match; a subclass instance never equals a base instance because the classes
     * must be identical.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductDetailOrderControlsVM that = (ProductDetailOrderControlsVM) o;

        if (quantity != that.quantity) return false;
        if (product != null ? !product.equals(that.product) : that.product != null) return false;
        return selectedUnit != null ? selectedUnit.equals(that.selectedUnit) : that.selectedUnit == null;

    }
}
