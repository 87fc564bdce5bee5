/*
 * Immutable value class for the product detail model. Instances are made only through the nested
 * builder, whose setters reject nulls and whose build reports every unset property at once.
 * toBuilder copies an instance into a builder so a changed copy can be built. equals and hashCode
 * use the same five fields, so equal models hash alike.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;
import com.melvetix.android.trashwheel.preorder.shared.model.StrainDetails;
import com.melvetix.android.trashwheel.preorder.shared.model.Unit;

final class AutoValue_ProductDetailModel extends ProductDetailModel {

  private final Unit selectedUnit;
  private final StrainDetails strainDetails;
  private final LoadState state;
  private final int itemQuantity;
  private final Product product;

  /**
   * Private, so instances come only from Builder.build, which has already rejected null fields.
   */
  private AutoValue_ProductDetailModel(
      Unit selectedUnit,
      StrainDetails strainDetails,
      LoadState state,
      int itemQuantity,
      Product product) {
    this.selectedUnit = selectedUnit;
    this.strainDetails = strainDetails;
    this.state = state;
    this.itemQuantity = itemQuantity;
    this.product = product;
  }

  @Override
  public Unit getSelectedUnit() {
    return selectedUnit;
  }

  @Override
  public StrainDetails getStrainDetails() {
    return strainDetails;
  }

  @Override
  public LoadState getState() {
    return state;
  }

  @Override
  public int getItemQuantity() {
    return itemQuantity;
  }

  @Override
  public Product getProduct() {
    return product;
  }

  @Override
  public String toString() {
    return "ProductDetailModel{"
        + "selectedUnit=" + selectedUnit + ", "
        + "strainDetails=" + strainDetails + ", "
        + "state=" + state + ", "
        + "itemQuantity=" + itemQuantity + ", "
        + "product=" + product
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductDetailModel) {
      ProductDetailModel that = (ProductDetailModel) o;
      // Fields are compared against the other object's getters, so any ProductDetailModel with
      // equal values counts as equal; no field can be null because build rejects missing ones.
      return (this.selectedUnit.equals(that.getSelectedUnit()))
           && (this.strainDetails.equals(that.getStrainDetails()))
           && (this.state.equals(that.getState()))
           && (this.itemQuantity == that.getItemQuantity())
           && (this.product.equals(that.getProduct()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR over the fields in declaration order: h starts at 1, becomes 1000003, then
    // 1000003 ^ selectedUnit.hashCode(), and so on; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= selectedUnit.hashCode();
    h *= 1000003;
    h ^= strainDetails.hashCode();
    h *= 1000003;
    h ^= state.hashCode();
    h *= 1000003;
    // itemQuantity is XORed in directly as its own hash.
    h ^= itemQuantity;
    h *= 1000003;
    h ^= product.hashCode();
    return h;
  }

  @Override
  public ProductDetailModel.Builder toBuilder() {
    // The copying builder starts with every field set, so calling build without changes returns an
    // equal model.
    return new AutoValue_ProductDetailModel.Builder(this);
  }

  static final class Builder extends ProductDetailModel.Builder {
    private Unit selectedUnit;
    private StrainDetails strainDetails;
    private LoadState state;
    /**
     * Boxed Integer so build can tell an unset quantity (null) from a quantity of zero.
     */
    private Integer itemQuantity;
    private Product product;
    /**
     * Starts empty; every property must be set before build.
     */
    Builder() {
    }
    private Builder(ProductDetailModel source) {
      this.selectedUnit = source.getSelectedUnit();
      this.strainDetails = source.getStrainDetails();
      this.state = source.getState();
      this.itemQuantity = source.getItemQuantity();
      this.product = source.getProduct();
    }
    @Override
    public ProductDetailModel.Builder setSelectedUnit(Unit selectedUnit) {
      if (selectedUnit == null) {
        throw new NullPointerException("Null selectedUnit");
      }
      this.selectedUnit = selectedUnit;
      return this;
    }
    @Override
    public ProductDetailModel.Builder setStrainDetails(StrainDetails strainDetails) {
      if (strainDetails == null) {
        throw new NullPointerException("Null strainDetails");
      }
      this.strainDetails = strainDetails;
      return this;
    }
    @Override
    public ProductDetailModel.Builder setState(LoadState state) {
      if (state == null) {
        throw new NullPointerException("Null state");
      }
      this.state = state;
      return this;
    }
    @Override
    public ProductDetailModel.Builder setItemQuantity(int itemQuantity) {
      this.itemQuantity = itemQuantity;
      return this;
    }
    @Override
    public ProductDetailModel.Builder setProduct(Product product) {
      if (product == null) {
        throw new NullPointerException("Null product");
      }
      this.product = product;
      return this;
    }
    @Override
    public ProductDetailModel build() {
      // Collects the names of all missing properties so one exception lists them, e.g. with only
      // product set the message ends " selectedUnit strainDetails state itemQuantity".
      String missing = "";
      if (this.selectedUnit == null) {
        missing += " selectedUnit";
      }
      if (this.strainDetails == null) {
        missing += " strainDetails";
      }
      if (this.state == null) {
        missing += " state";
      }
      if (this.itemQuantity == null) {
        missing += " itemQuantity";
      }
      if (this.product == null) {
        missing += " product";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // itemQuantity is unboxed here; it cannot be null because the check above would have thrown.
      return new AutoValue_ProductDetailModel(
          this.selectedUnit,
          this.strainDetails,
          this.state,
          this.itemQuantity,
          this.product);
    }
  }

}
