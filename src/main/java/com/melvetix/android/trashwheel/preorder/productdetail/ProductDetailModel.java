/*
 * Holds the product-detail screen state as an immutable AutoValue type: load state, product,
 * selected unit, item quantity and strain details. New values come from builder(), which presets
 * every property, or from toBuilder() to change a copy.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import com.google.auto.value.AutoValue;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;
import com.melvetix.android.trashwheel.preorder.shared.model.StrainDetails;
import com.melvetix.android.trashwheel.preorder.shared.model.Unit;

@AutoValue
public abstract class ProductDetailModel {

  public abstract LoadState getState();

  public abstract Product getProduct();

  public abstract Unit getSelectedUnit();

  public abstract int getItemQuantity();

  public abstract StrainDetails getStrainDetails();

  public abstract Builder toBuilder();

  /**
   * Only LoadState.ERROR counts as an error, so INIT returns false.
   */
  public boolean hasError() {
    return getState() == LoadState.ERROR;
  }

  /**
   * Presetting every property to a placeholder and quantity 1 lets builder().build() succeed with
   * no setters called.
   */
  public static Builder builder() {
    return new AutoValue_ProductDetailModel.Builder()
        .setState(LoadState.INIT)
        .setProduct(Product.NONE)
        .setSelectedUnit(Unit.UNKNOWN_UNIT)
        .setItemQuantity(1)
        .setStrainDetails(StrainDetails.NONE);
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setState(LoadState state);

    public abstract Builder setProduct(Product product);

    public abstract Builder setSelectedUnit(Unit selectedUnit);

    public abstract Builder setItemQuantity(int itemQuantity);

    public abstract Builder setStrainDetails(StrainDetails strainDetails);

    public abstract ProductDetailModel build();
  }
}
