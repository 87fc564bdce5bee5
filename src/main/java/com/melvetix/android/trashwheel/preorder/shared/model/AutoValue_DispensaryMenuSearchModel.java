/*
 * Holds an immutable search state of five properties: load state, product list, visibility flag,
 * query text and an optional error. Instances are made only by the nested Builder, whose build()
 * refuses to construct until the four required properties are set. toBuilder() copies a value back
 * into a Builder, so one property can be changed and a new value built. equals() and hashCode()
 * cover all five properties, so equal contents give equal hashes.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

final class AutoValue_DispensaryMenuSearchModel extends DispensaryMenuSearchModel {

  private final LoadState state;
  private final List<Product> products;
  private final boolean visible;
  private final String query;
  private final Throwable error;

  /**
   * Stores the arguments without checks. It is private and called only from build(), which has
   * already ensured that every argument except error is non-null. The products list is kept by
   * reference, not copied.
   */
  private AutoValue_DispensaryMenuSearchModel(
      LoadState state,
      List<Product> products,
      boolean visible,
      String query,
      @Nullable Throwable error) {
    this.state = state;
    this.products = products;
    this.visible = visible;
    this.query = query;
    this.error = error;
  }

  @NonNull
  @Override
  public LoadState getState() {
    return state;
  }

  @NonNull
  @Override
  public List<Product> getProducts() {
    return products;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @NonNull
  @Override
  public String getQuery() {
    return query;
  }

  @Nullable
  @Override
  public Throwable getError() {
    return error;
  }

  @Override
  public String toString() {
    return "DispensaryMenuSearchModel{"
        + "state=" + state + ", "
        + "products=" + products + ", "
        + "visible=" + visible + ", "
        + "query=" + query + ", "
        + "error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DispensaryMenuSearchModel) {
      DispensaryMenuSearchModel that = (DispensaryMenuSearchModel) o;
      // Accepts any DispensaryMenuSearchModel and reads it through its getters, so a value from
      // another subclass can compare equal. error is the only field that may be null, which is why
      // it gets the null-aware test.
      return (this.state.equals(that.getState()))
           && (this.products.equals(that.getProducts()))
           && (this.visible == that.isVisible())
           && (this.query.equals(that.getQuery()))
           && ((this.error == null) ? (that.getError() == null) : this.error.equals(that.getError()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash, in the same order as equals(), so equal
    // values hash equally. visible maps to 1231 or 1237 as Boolean.hashCode does, and a null error
    // adds 0.
    int h = 1;
    h *= 1000003;
    h ^= state.hashCode();
    h *= 1000003;
    h ^= products.hashCode();
    h *= 1000003;
    h ^= visible ? 1231 : 1237;
    h *= 1000003;
    h ^= query.hashCode();
    h *= 1000003;
    h ^= (error == null) ? 0 : error.hashCode();
    return h;
  }

  @Override
  public DispensaryMenuSearchModel.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends DispensaryMenuSearchModel.Builder {
    private LoadState state;
    private List<Product> products;
    /**
     * Boxed so that null means never set; a primitive would default to false, and build() could
     * not report it missing.
     */
    private Boolean visible;
    private String query;
    private Throwable error;
    Builder() {
    }
    private Builder(DispensaryMenuSearchModel source) {
      this.state = source.getState();
      this.products = source.getProducts();
      this.visible = source.isVisible();
      this.query = source.getQuery();
      this.error = source.getError();
    }
    @Override
    public DispensaryMenuSearchModel.Builder setState(LoadState state) {
      if (state == null) {
        throw new NullPointerException("Null state");
      }
      this.state = state;
      return this;
    }
    @Override
    public DispensaryMenuSearchModel.Builder setProducts(List<Product> products) {
      if (products == null) {
        throw new NullPointerException("Null products");
      }
      this.products = products;
      return this;
    }
    @Override
    public DispensaryMenuSearchModel.Builder setVisible(boolean visible) {
      this.visible = visible;
      return this;
    }
    @Override
    public DispensaryMenuSearchModel.Builder setQuery(String query) {
      if (query == null) {
        throw new NullPointerException("Null query");
      }
      this.query = query;
      return this;
    }
    @Override
    public DispensaryMenuSearchModel.Builder setError(@Nullable Throwable error) {
      this.error = error;
      return this;
    }
    @Override
    public DispensaryMenuSearchModel build() {
      // Collects the names of all unset required properties before throwing, so one message lists
      // every omission. For example, with state and query unset it reads "Missing required
      // properties: state query". error is optional and never checked.
      String missing = "";
      if (state == null) {
        missing += " state";
      }
      if (products == null) {
        missing += " products";
      }
      if (visible == null) {
        missing += " visible";
      }
      if (query == null) {
        missing += " query";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DispensaryMenuSearchModel(
          this.state,
          this.products,
          this.visible,
          this.query,
          this.error);
    }
  }

}
