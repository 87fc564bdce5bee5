/*
 * Grox action that places a product into DispensaryState as the current product detail model, with
 * a default unit already chosen.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import com.groupon.grox.Action;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;

public class SetProductDetailsAction implements Action<DispensaryState> {
    private final Product product;

    public SetProductDetailsAction(Product product) {
        this.product = product;
    }

    @Override
    public DispensaryState newState(DispensaryState state) {
        // The first unit of the product becomes the selected unit, so the product must have at
        // least one unit. An empty unit list makes get(0) fail before the state is touched.
        ProductDetailModel model = ProductDetailModel.builder()
                .setProduct(product)
                .setSelectedUnit(product.getUnits().get(0))
                .build();
        return state.toBuilder().setProductDetailModel(model).build();
    }
}
