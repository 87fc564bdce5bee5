/*
 * Holds an immutable menu result: the list of products, the available filter aggregations, and the
 * selected aggregations keyed by string. The nested Builder can take the product list whole or
 * grow it item by item through productListBuilder(). If neither was used, build() fills in an
 * empty product list, while aggregations and selectedAggregations must be set. toBuilder() seeds a
 * new Builder from an existing menu so that a changed copy can be built.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.support.v4.util.Pair;

import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;

import java.util.Map;

final class AutoValue_Menu extends Menu {

  private final ImmutableList<Product> productList;
  private final ImmutableList<ProductFilter> aggregations;
  private final Map<String, Pair<ProductFilter, ProductFilter>> selectedAggregations;

  private AutoValue_Menu(
      ImmutableList<Product> productList,
      ImmutableList<ProductFilter> aggregations,
      Map<String, Pair<ProductFilter, ProductFilter>> selectedAggregations) {
    this.productList = productList;
    this.aggregations = aggregations;
    this.selectedAggregations = selectedAggregations;
  }

  @Override
  public ImmutableList<Product> getProductList() {
    return productList;
  }

  @Override
  public ImmutableList<ProductFilter> getAggregations() {
    return aggregations;
  }

  @Override
  public Map<String, Pair<ProductFilter, ProductFilter>> getSelectedAggregations() {
    return selectedAggregations;
  }

  @Override
  public String toString() {
    return "Menu{"
        + "productList=" + productList + ", "
        + "aggregations=" + aggregations + ", "
        + "selectedAggregations=" + selectedAggregations
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Menu) {
      Menu that = (Menu) o;
      return this.productList.equals(that.getProductList())
          && this.aggregations.equals(that.getAggregations())
          && this.selectedAggregations.equals(that.getSelectedAggregations());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= productList.hashCode();
    h *= 1000003;
    h ^= aggregations.hashCode();
    h *= 1000003;
    h ^= selectedAggregations.hashCode();
    return h;
  }

  @Override
  public Menu.Builder toBuilder() {
    return new AutoValue_Menu.Builder(this);
  }

  static final class Builder extends Menu.Builder {
    private ImmutableList<Product> productList;
    private ImmutableList.Builder<Product> productListBuilder$;
    private ImmutableList<ProductFilter> aggregations;
    private Map<String, Pair<ProductFilter, ProductFilter>> selectedAggregations;
    Builder() {
    }
    /**
     * Copies the three references. The product list stays a finished value until
     * productListBuilder() is called.
     */
    private Builder(Menu source) {
      this.productList = source.getProductList();
      this.aggregations = source.getAggregations();
      this.selectedAggregations = source.getSelectedAggregations();
    }
    @Override
    public Menu.Builder setProductList(ImmutableList<Product> productList) {
      if (productList == null) {
        throw new NullPointerException("Null productList");
      }
      if (productListBuilder$ != null) {
        throw new IllegalStateException(
            "Cannot set productList after calling productListBuilder()");
      }
      this.productList = productList;
      return this;
    }
    @Override
    public ImmutableList.Builder<Product> productListBuilder() {
      if (productListBuilder$ == null) {
        if (productList == null) {
          productListBuilder$ = new ImmutableList.Builder<>();
        } else {
          productListBuilder$ = productList.toBuilder();
          productList = null;
        }
      }
      return productListBuilder$;
    }
    @Override
    public Menu.Builder setAggregations(ImmutableList<ProductFilter> aggregations) {
      if (aggregations == null) {
        throw new NullPointerException("Null aggregations");
      }
      this.aggregations = aggregations;
      return this;
    }
    @Override
    public Menu.Builder setSelectedAggregations(
        Map<String, Pair<ProductFilter, ProductFilter>> selectedAggregations) {
      if (selectedAggregations == null) {
        throw new NullPointerException("Null selectedAggregations");
      }
      this.selectedAggregations = selectedAggregations;
      return this;
    }
    @Override
    public Menu build() {
      if (productListBuilder$ != null) {
        productList = productListBuilder$.build();
      } else if (productList == null) {
        productList = new ImmutableList.Builder<Product>().build();
      }
      String missing = "";
      if (aggregations == null) {
        missing += " aggregations";
      }
      if (selectedAggregations == null) {
        missing += " selectedAggregations";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Menu(
          productList,
          aggregations,
          selectedAggregations);
    }
  }

}
