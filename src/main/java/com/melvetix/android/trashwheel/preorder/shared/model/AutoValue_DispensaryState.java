/*
 * Holds one immutable snapshot of the dispensary screen: the dispensary, its load state, the
 * available and applied filters, the filtered menu and its load state, three nested models for the
 * bottom sheet, menu search and product detail, and an optional error. The nested Builder collects
 * values, either from scratch or seeded by toBuilder() from an existing state, and build() turns
 * them into a new instance that never changes afterwards. To change a state, copy it through
 * toBuilder(), edit the copy and build again. The three nested models can be edited in place
 * through their own sub-builders, and build() folds those back in.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.support.v4.util.Pair;

import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.productdetail.ProductDetailModel;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;
import com.melvetix.android.trashwheel.preorder.shared.store.BottomSheetFilterModel;

import java.util.Map;

/**
 * Only dispensary and error may be null. The builder makes sure every other field is non-null, and
 * equals() and hashCode() depend on that because they dereference those fields without checks.
 */
final class AutoValue_DispensaryState extends DispensaryState {

  private final Dispensary dispensary;
  private final LoadState loadState;
  private final ImmutableList<ProductFilter> filters;
  /**
   * Keyed by a string, with each entry holding a pair of filters. The constructor stores the map
   * reference exactly as it was passed in.
   */
  private final Map<String, Pair<ProductFilter, ProductFilter>> appliedFilters;
  private final Menu filteredMenu;
  private final LoadState filteredMenuLoadState;
  private final BottomSheetFilterModel bottomSheetFilterModel;
  private final DispensaryMenuSearchModel dispensaryMenuSearchModel;
  private final ProductDetailModel productDetailModel;
  private final Throwable error;

  /**
   * Private, so instances come only from Builder.build(), after its null checks and
   * missing-property checks have run.
   */
  private AutoValue_DispensaryState(
      Dispensary dispensary,
      LoadState loadState,
      ImmutableList<ProductFilter> filters,
      Map<String, Pair<ProductFilter, ProductFilter>> appliedFilters,
      Menu filteredMenu,
      LoadState filteredMenuLoadState,
      BottomSheetFilterModel bottomSheetFilterModel,
      DispensaryMenuSearchModel dispensaryMenuSearchModel,
      ProductDetailModel productDetailModel,
      Throwable error) {
    this.dispensary = dispensary;
    this.loadState = loadState;
    this.filters = filters;
    this.appliedFilters = appliedFilters;
    this.filteredMenu = filteredMenu;
    this.filteredMenuLoadState = filteredMenuLoadState;
    this.bottomSheetFilterModel = bottomSheetFilterModel;
    this.dispensaryMenuSearchModel = dispensaryMenuSearchModel;
    this.productDetailModel = productDetailModel;
    this.error = error;
  }

  @Override
  public Dispensary getDispensary() {
    return dispensary;
  }

  @Override
  public LoadState getLoadState() {
    return loadState;
  }

  @Override
  public ImmutableList<ProductFilter> getFilters() {
    return filters;
  }

  @Override
  public Map<String, Pair<ProductFilter, ProductFilter>> getAppliedFilters() {
    return appliedFilters;
  }

  @Override
  public Menu getFilteredMenu() {
    return filteredMenu;
  }

  @Override
  public LoadState getFilteredMenuLoadState() {
    return filteredMenuLoadState;
  }

  @Override
  public BottomSheetFilterModel getBottomSheetFilterModel() {
    return bottomSheetFilterModel;
  }

  @Override
  public DispensaryMenuSearchModel getDispensaryMenuSearchModel() {
    return dispensaryMenuSearchModel;
  }

  @Override
  public ProductDetailModel getProductDetailModel() {
    return productDetailModel;
  }

  @Override
  public Throwable getError() {
    return error;
  }

  @Override
  public String toString() {
    return "DispensaryState{"
        + "dispensary=" + dispensary + ", "
        + "loadState=" + loadState + ", "
        + "filters=" + filters + ", "
        + "appliedFilters=" + appliedFilters + ", "
        + "filteredMenu=" + filteredMenu + ", "
        + "filteredMenuLoadState=" + filteredMenuLoadState + ", "
        + "bottomSheetFilterModel=" + bottomSheetFilterModel + ", "
        + "dispensaryMenuSearchModel=" + dispensaryMenuSearchModel + ", "
        + "productDetailModel=" + productDetailModel + ", "
        + "error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DispensaryState) {
      DispensaryState that = (DispensaryState) o;
      return (this.dispensary == null
              ? that.getDispensary() == null
              : this.dispensary.equals(that.getDispensary()))
          && this.loadState.equals(that.getLoadState())
          && this.filters.equals(that.getFilters())
          && this.appliedFilters.equals(that.getAppliedFilters())
          && this.filteredMenu.equals(that.getFilteredMenu())
          && this.filteredMenuLoadState.equals(that.getFilteredMenuLoadState())
          && this.bottomSheetFilterModel.equals(that.getBottomSheetFilterModel())
          && this.dispensaryMenuSearchModel.equals(that.getDispensaryMenuSearchModel())
          && this.productDetailModel.equals(that.getProductDetailModel())
          && (this.error == null ? that.getError() == null : this.error.equals(that.getError()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (dispensary == null) ? 0 : dispensary.hashCode();
    h *= 1000003;
    h ^= loadState.hashCode();
    h *= 1000003;
    h ^= filters.hashCode();
    h *= 1000003;
    h ^= appliedFilters.hashCode();
    h *= 1000003;
    h ^= filteredMenu.hashCode();
    h *= 1000003;
    h ^= filteredMenuLoadState.hashCode();
    h *= 1000003;
    h ^= bottomSheetFilterModel.hashCode();
    h *= 1000003;
    h ^= dispensaryMenuSearchModel.hashCode();
    h *= 1000003;
    h ^= productDetailModel.hashCode();
    h *= 1000003;
    h ^= (error == null) ? 0 : error.hashCode();
    return h;
  }

  @Override
  public DispensaryState.Builder toBuilder() {
    return new AutoValue_DispensaryState.Builder(this);
  }

  /**
   * Holds each nested model either as a finished value or as an open sub-builder. Once a
   * sub-builder is requested, the finished value is cleared, so build() reads from the
   * sub-builder.
   */
  static final class Builder extends DispensaryState.Builder {
    private Dispensary dispensary;
    private LoadState loadState;
    private ImmutableList<ProductFilter> filters;
    private Map<String, Pair<ProductFilter, ProductFilter>> appliedFilters;
    private Menu filteredMenu;
    private LoadState filteredMenuLoadState;
    private BottomSheetFilterModel bottomSheetFilterModel;
    private BottomSheetFilterModel.Builder bottomSheetFilterModelBuilder$;
    private DispensaryMenuSearchModel dispensaryMenuSearchModel;
    private DispensaryMenuSearchModel.Builder dispensaryMenuSearchModelBuilder$;
    private ProductDetailModel productDetailModel;
    private ProductDetailModel.Builder productDetailModelBuilder$;
    private Throwable error;
    Builder() {
    }
    /**
     * Copies the reference of every property. The sub-builders start null, so each nested model
     * stays a finished value until its *Builder() method is called.
     */
    private Builder(DispensaryState source) {
      this.dispensary = source.getDispensary();
      this.loadState = source.getLoadState();
      this.filters = source.getFilters();
      this.appliedFilters = source.getAppliedFilters();
      this.filteredMenu = source.getFilteredMenu();
      this.filteredMenuLoadState = source.getFilteredMenuLoadState();
      this.bottomSheetFilterModel = source.getBottomSheetFilterModel();
      this.dispensaryMenuSearchModel = source.getDispensaryMenuSearchModel();
      this.productDetailModel = source.getProductDetailModel();
      this.error = source.getError();
    }
    @Override
    public DispensaryState.Builder setDispensary(Dispensary dispensary) {
      this.dispensary = dispensary;
      return this;
    }
    @Override
    public DispensaryState.Builder setLoadState(LoadState loadState) {
      if (loadState == null) {
        throw new NullPointerException("Null loadState");
      }
      this.loadState = loadState;
      return this;
    }
    @Override
    public DispensaryState.Builder setFilters(ImmutableList<ProductFilter> filters) {
      if (filters == null) {
        throw new NullPointerException("Null filters");
      }
      this.filters = filters;
      return this;
    }
    @Override
    public DispensaryState.Builder setAppliedFilters(
        Map<String, Pair<ProductFilter, ProductFilter>> appliedFilters) {
      if (appliedFilters == null) {
        throw new NullPointerException("Null appliedFilters");
      }
      this.appliedFilters = appliedFilters;
      return this;
    }
    @Override
    public DispensaryState.Builder setFilteredMenu(Menu filteredMenu) {
      if (filteredMenu == null) {
        throw new NullPointerException("Null filteredMenu");
      }
      this.filteredMenu = filteredMenu;
      return this;
    }
    @Override
    public DispensaryState.Builder setFilteredMenuLoadState(LoadState filteredMenuLoadState) {
      if (filteredMenuLoadState == null) {
        throw new NullPointerException("Null filteredMenuLoadState");
      }
      this.filteredMenuLoadState = filteredMenuLoadState;
      return this;
    }
    @Override
    public BottomSheetFilterModel.Builder bottomSheetFilterModelBuilder() {
      if (bottomSheetFilterModelBuilder$ == null) {
        if (bottomSheetFilterModel == null) {
          bottomSheetFilterModelBuilder$ = BottomSheetFilterModel.builder();
        } else {
          bottomSheetFilterModelBuilder$ = bottomSheetFilterModel.toBuilder();
          bottomSheetFilterModel = null;
        }
      }
      return bottomSheetFilterModelBuilder$;
    }
    @Override
    public DispensaryMenuSearchModel.Builder dispensaryMenuSearchModelBuilder() {
      if (dispensaryMenuSearchModelBuilder$ == null) {
        if (dispensaryMenuSearchModel == null) {
          dispensaryMenuSearchModelBuilder$ = DispensaryMenuSearchModel.builder();
        } else {
          dispensaryMenuSearchModelBuilder$ = dispensaryMenuSearchModel.toBuilder();
          dispensaryMenuSearchModel = null;
        }
      }
      return dispensaryMenuSearchModelBuilder$;
    }
    @Override
    public DispensaryState.Builder setProductDetailModel(
        ProductDetailModel productDetailModel) {
      if (productDetailModel == null) {
        throw new NullPointerException("Null productDetailModel");
      }
      if (productDetailModelBuilder$ != null) {
        throw new IllegalStateException(
            "Cannot set productDetailModel after calling productDetailModelBuilder()");
      }
      this.productDetailModel = productDetailModel;
      return this;
    }
    @Override
    public ProductDetailModel.Builder productDetailModelBuilder() {
      if (productDetailModelBuilder$ == null) {
        if (productDetailModel == null) {
          productDetailModelBuilder$ = ProductDetailModel.builder();
        } else {
          productDetailModelBuilder$ = productDetailModel.toBuilder();
          productDetailModel = null;
        }
      }
      return productDetailModelBuilder$;
    }
    @Override
    public DispensaryState.Builder setError(Throwable error) {
      this.error = error;
      return this;
    }
    @Override
    public DispensaryState build() {
      if (bottomSheetFilterModelBuilder$ != null) {
        bottomSheetFilterModel = bottomSheetFilterModelBuilder$.build();
      } else if (bottomSheetFilterModel == null) {
        bottomSheetFilterModel = BottomSheetFilterModel.builder().build();
      }
      if (dispensaryMenuSearchModelBuilder$ != null) {
        dispensaryMenuSearchModel = dispensaryMenuSearchModelBuilder$.build();
      } else if (dispensaryMenuSearchModel == null) {
        dispensaryMenuSearchModel = DispensaryMenuSearchModel.builder().build();
      }
      if (productDetailModelBuilder$ != null) {
        productDetailModel = productDetailModelBuilder$.build();
      } else if (productDetailModel == null) {
        productDetailModel = ProductDetailModel.builder().build();
      }
      // Collects the name of every unset required property before failing, so a single exception
      // reports all of them. For example, with loadState and filters unset, the message is
      // "Missing required properties: loadState filters".
      String missing = "";
      if (loadState == null) {
        missing += " loadState";
      }
      if (filters == null) {
        missing += " filters";
      }
      if (appliedFilters == null) {
        missing += " appliedFilters";
      }
      if (filteredMenu == null) {
        missing += " filteredMenu";
      }
      if (filteredMenuLoadState == null) {
        missing += " filteredMenuLoadState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DispensaryState(
          dispensary,
          loadState,
          filters,
          appliedFilters,
          filteredMenu,
          filteredMenuLoadState,
          bottomSheetFilterModel,
          dispensaryMenuSearchModel,
          productDetailModel,
          error);
    }
  }

}
