/*
 * Immutable state for one dispensary. It holds the overall load state, the Dispensary, the
 * available and applied product filters, and a separately loaded filtered Menu with its own load
 * state. It also nests product-detail, bottom-sheet filter and menu-search models. Changes go
 * through toBuilder(), whose nested-model builders let a single sub-model be edited in place.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.support.v4.util.Pair;

import com.google.auto.value.AutoValue;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.productdetail.ProductDetailModel;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;
import com.melvetix.android.trashwheel.preorder.shared.store.BottomSheetFilterModel;

import java.util.Collections;
import java.util.Map;

@AutoValue
public abstract class DispensaryState {

  public static Builder builder() {
    // Sets both load states, both filter collections and the filtered menu. Dispensary and error
    // have no default and are not @Nullable, so build() needs them to be set.
    return new AutoValue_DispensaryState.Builder()
        .setLoadState(LoadState.INIT)
        .setFilters(ImmutableList.<ProductFilter>empty())
        .setAppliedFilters(Collections.<String, Pair<ProductFilter, ProductFilter>>emptyMap())
        .setFilteredMenu(Menu.NONE)
        .setFilteredMenuLoadState(LoadState.INIT);
  }

  public abstract LoadState getLoadState();

  public abstract Dispensary getDispensary();

  public abstract ImmutableList<ProductFilter> getFilters();

  public abstract Map<String, Pair<ProductFilter, ProductFilter>> getAppliedFilters();

  public abstract Menu getFilteredMenu();

  public abstract LoadState getFilteredMenuLoadState();

  public abstract ProductDetailModel getProductDetailModel();

  public abstract BottomSheetFilterModel getBottomSheetFilterModel();

  public abstract DispensaryMenuSearchModel getDispensaryMenuSearchModel();

  public abstract Throwable getError();

  public boolean doAppliedFiltersMatchActual() {
    // Uses Map.equals, so entry order does not matter but each key must map to an equal Pair; an
    // applied filter not yet reflected in the filtered menu's selected aggregations makes this
    // false.
    return getAppliedFilters().equals(getFilteredMenu().getSelectedAggregations());
  }

  public boolean isSuccess() {
    return LoadState.SUCCESS == getLoadState();
  }

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder setLoadState(LoadState loadState);

    public abstract Builder setDispensary(Dispensary dispensary);

    public abstract Builder setFilters(ImmutableList<ProductFilter> filters);

    public abstract Builder setAppliedFilters(Map<String, Pair<ProductFilter, ProductFilter>> appliedFilters);

    public abstract Builder setFilteredMenu(Menu filteredMenu);

    public abstract Builder setFilteredMenuLoadState(LoadState filteredMenuLoadState);

    public abstract Builder setProductDetailModel(ProductDetailModel productDetailModel);

    /**
     * Exposes the nested model's builder for in-place edits; AutoValue assembles the result into
     * the state when build() runs.
     */
    public abstract ProductDetailModel.Builder productDetailModelBuilder();

    public abstract BottomSheetFilterModel.Builder bottomSheetFilterModelBuilder();

    public abstract DispensaryMenuSearchModel.Builder dispensaryMenuSearchModelBuilder();

    public abstract Builder setError(Throwable error);

    public abstract DispensaryState build();

  }

}
