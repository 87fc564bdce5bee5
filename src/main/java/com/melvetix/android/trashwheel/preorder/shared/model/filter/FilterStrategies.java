/*
 * Supplies predicates that decide whether a product passes a ProductFilter; NONE, backed by
 * allowAll, passes every product, while preorderFilter keeps only preorder-enabled products and
 * ignores the filter.
 */
package com.melvetix.android.trashwheel.preorder.shared.model.filter;

import com.melvetix.android.trashwheel.preorder.shared.model.Product;

public class FilterStrategies {

    public static final FilterStrategy NONE = FilterStrategies::allowAll;

    public interface FilterStrategy {
        boolean filter(ProductFilter filter, Product result);
    }

    public static boolean preorderFilter(ProductFilter filter, Product result) {
        return result.isPreorderEnabled();
    }

    public static boolean allowAll(ProductFilter filter, Product result) {
        return true;
    }
}
