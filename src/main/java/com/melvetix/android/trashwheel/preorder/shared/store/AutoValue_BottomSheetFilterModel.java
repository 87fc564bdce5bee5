/*
 * Holds an immutable pair of a visibility flag and an optional active filter, with value-based
 * equals, hashCode and toString. Its builder either starts empty or copies an existing instance
 * through toBuilder, and build checks only the flag.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;

final class AutoValue_BottomSheetFilterModel extends BottomSheetFilterModel {

  private final boolean visible;

  private final ProductFilter activeFilter;

  private AutoValue_BottomSheetFilterModel(
      boolean visible,
      ProductFilter activeFilter) {
    this.visible = visible;
    this.activeFilter = activeFilter;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public ProductFilter getActiveFilter() {
    return activeFilter;
  }

  @Override
  public String toString() {
    return "BottomSheetFilterModel{"
        + "visible=" + visible + ", "
        + "activeFilter=" + activeFilter
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BottomSheetFilterModel) {
      BottomSheetFilterModel that = (BottomSheetFilterModel) o;
      // Two models are equal when their flags match and their filters are both null or equal by
      // equals.
      return (this.visible == that.isVisible())
           && (this.activeFilter == null ? that.getActiveFilter() == null : this.activeFilter.equals(that.getActiveFilter()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false; multiplying by
    // 1000003 before each field makes the result depend on field order.
    h ^= visible ? 1231 : 1237;
    h *= 1000003;
    h ^= (activeFilter == null) ? 0 : activeFilter.hashCode();
    return h;
  }

  @Override
  public BottomSheetFilterModel.Builder toBuilder() {
    return new AutoValue_BottomSheetFilterModel.Builder(this);
  }

  static final class Builder extends BottomSheetFilterModel.Builder {
    /**
     * Boxed so build can tell an unset flag (null) from false; activeFilter has no such check and
     * may stay null.
     */
    private Boolean visible;
    private ProductFilter activeFilter;
    Builder() {
    }
    private Builder(BottomSheetFilterModel source) {
      this.visible = source.isVisible();
      this.activeFilter = source.getActiveFilter();
    }
    @Override
    public BottomSheetFilterModel.Builder setVisible(boolean visible) {
      this.visible = visible;
      return this;
    }
    @Override
    public BottomSheetFilterModel.Builder setActiveFilter(ProductFilter activeFilter) {
      this.activeFilter = activeFilter;
      return this;
    }
    @Override
    public BottomSheetFilterModel build() {
      String missing = "";
      if (visible == null) {
        missing += " visible";
      }
      // A builder from the no-arg constructor that never had setVisible called fails here with
      // "Missing required properties: visible".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_BottomSheetFilterModel(
          this.visible,
          this.activeFilter);
    }
  }

}
