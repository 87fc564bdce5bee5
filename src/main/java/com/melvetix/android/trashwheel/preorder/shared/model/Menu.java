/*
 * Immutable menu value: a product list, filter aggregations and a map of selected filter pairs
 * keyed by string, built through an AutoValue builder whose factory pre-fills both filter
 * collections as empty. findProduct searches the product list with a predicate supplied by the
 * caller.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.support.v4.util.Pair;

import com.google.auto.value.AutoValue;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;

import java.util.Collections;
import java.util.Map;

import rx.functions.Func1;

@AutoValue
public abstract class Menu {
    /**
     * Shared sentinel menu, built from the builder() defaults alone.
     */
    public static Menu NONE = Menu.builder().build();

    public abstract ImmutableList<Product> getProductList();

    public abstract ImmutableList<ProductFilter> getAggregations();

    public abstract Map<String, Pair<ProductFilter, ProductFilter>> getSelectedAggregations();

    /**
     * Scans the list in order and returns the first product the predicate accepts. When nothing
     * matches, including when the list is empty, it returns Product.NONE rather than null, so
     * callers compare against that sentinel. Example: the predicate id == 7 over products with ids
     * 3, 7, 7 returns the first product with id 7.
     */
    public Product findProduct(Func1<Product, Boolean> productPredicate) {
        for (Product product : getProductList()) {
            if (productPredicate.call(product))
                return product;
        }
        return Product.NONE;
    }

    /**
     * Pre-sets aggregations and selected aggregations to empty, so callers only need to supply
     * products. The product list can be set whole or filled through productListBuilder.
     */
    public static Menu.Builder builder() {
        return new AutoValue_Menu.Builder()
            .setAggregations(ImmutableList.<ProductFilter>empty())
            .setSelectedAggregations(Collections.<String, Pair<ProductFilter, ProductFilter>>emptyMap());
    }

    public abstract Menu.Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setProductList(ImmutableList<Product> productList);

        public abstract Builder setAggregations(ImmutableList<ProductFilter> aggregations);

        public abstract Builder setSelectedAggregations(Map<String, Pair<ProductFilter, ProductFilter>> selectedAggregations);

        public abstract ImmutableList.Builder<Product> productListBuilder();

        public abstract Menu build();
    }
}
