/*
 * Immutable state of a search within a dispensary's menu: load progress, matching products,
 * visibility, the query text and an optional error. Changes are made by taking toBuilder() copies.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class DispensaryMenuSearchModel {

  public static final String EMPTY_QUERY = "";

  public static Builder builder() {
    // Starts idle with INIT state, no products, hidden and an empty query; error stays unset
    // because it is @Nullable.
    return new AutoValue_DispensaryMenuSearchModel.Builder()
        .setState(LoadState.INIT)
        .setProducts(Collections.<Product>emptyList())
        .setVisible(false)
        .setQuery(EMPTY_QUERY);
  }

  public abstract LoadState getState();

  public abstract List<Product> getProducts();

  public abstract boolean isVisible();

  @Nullable
  public abstract Throwable getError();

  public abstract String getQuery();

  /**
   * True only for SUCCESS, so while state is IN_PROGRESS this returns false even if products from
   * an earlier load remain.
   */
  public boolean isSuccess() {
    return getState() == LoadState.SUCCESS;
  }

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder setState(LoadState state);

    public abstract Builder setProducts(List<Product> products);

    public abstract Builder setVisible(boolean visible);

    public abstract Builder setError(Throwable error);

    public abstract Builder setQuery(String query);

    public abstract DispensaryMenuSearchModel build();

  }

}
