/*
 * Describes one filter or sort option as an immutable value: title, icon, type, selection flag,
 * child options, a count, an aggregate key, and filter and sort strategies. builder() fills every
 * property with a default, and filterBuilder and sorterBuilder build on it; toBuilder() copies an
 * instance for changes. A parent option holds its choices in children, and getSelectedChild finds
 * the active one. filter and sort delegate to the stored strategies, where NONE means no filtering
 * or sorting.
 */
package com.melvetix.android.trashwheel.preorder.shared.model.filter;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class ProductFilter {

    public static final String PRODUCT_TYPE_PARENT = "PRODUCT_TYPE";
    public static final String SORT_TYPE = "SORT_TYPE";
    public static final String AGGREGATE_TYPE = "AGGREGATE_TYPE";

    /**
     * Product Filter Types
     */

    public static final String FLOWER_TYPE = "Flower";
    public static final String CONCENTRATE_TYPE = "Concentrate";
    public static final String EDIBLE_TYPE = "Edible";
    public static final String PREROLL_TYPE = "PreRoll";
    public static final String SEEDS_TYPE = "Seeds";
    public static final String CLONE_TYPE = "Clone";
    public static final String OTHER_TYPE = "Other";
    public static final String ALL_TYPE = "ALL";
    public static final String PICKUP_TYPE = "PREORDER";

    private static final String NO_TYPE = "NO_TYPE";

    public abstract String getAggregateKey();

    public abstract List<ProductFilter> getChildren();

    /**
     * Package-private, so callers outside this package apply the strategy through filter(Product).
     */
    abstract FilterStrategies.FilterStrategy getFilterStrategy();

    public abstract int getFilteredCount();

    public abstract int getIcon();

    public abstract SortingStrategies.SortingStrategy getSortingStrategy();

    public abstract String getTitle();

    public abstract String getType();

    public abstract boolean isSelected();

    public abstract Builder toBuilder();

    public boolean hasChildren() { return !getChildren().isEmpty(); }

    public boolean isChildSelected() { return getSelectedChild() != null; }

    /**
     * Returns the first child that is selected and is not the ALL_TYPE option, or null; so when
     * only the ALL child is selected, isChildSelected reports false.
     */
    @Nullable public ProductFilter getSelectedChild() {
        for (ProductFilter filter : getChildren()) {
            if (!filter.isSelected() || filter.getType().equals(ALL_TYPE)) continue;
            return filter;
        }
        return null;
    }

    public boolean filter(Product result) {
        return getFilterStrategy().filter(this, result);
    }

    public List<Product> sort(List<? extends Product> unsorted) {
        // Works on a copy so the caller's list keeps its order; with NONE the copy comes back in
        // input order.
        List<Product> toSort = new ArrayList<>(unsorted);

        if (!getSortingStrategy().equals(SortingStrategies.NONE)) {
            Collections.sort(toSort, getSortingStrategy());
        }

        return toSort;
    }

    public ImmutableList<Product> sort(ImmutableList<Product> unsorted) {
        return unsorted.toBuilder().sort(getSortingStrategy()).build();
    }

    /**
     * Compares by reference with the shared NONE instance, so only that exact object counts as
     * having no strategy.
     */
    public boolean hasFilterStrategy() {
        return getFilterStrategy() != FilterStrategies.NONE;
    }

    public boolean hasSortStrategy() { return getSortingStrategy() != SortingStrategies.NONE; }

    /**
     * True when the key contains "pips" or parses as a number, e.g. "3.5" and "pips_range" give
     * true and "brand" gives false.
     */
    public boolean isPipBased() {
        if (this.getAggregateKey().contains("pips")) return true;

        try {
            Double.parseDouble(getAggregateKey());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Parses the key and truncates toward zero, e.g. "3.5" gives 3; a key that does not parse,
     * such as "pips_range", gives 0.
     */
    public int getPip() {
        try {
            double d = Double.parseDouble(getAggregateKey());
            return (int) d;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Uses NO_TYPE, so the filter matches none of the named type constants.
     */
    public static Builder filterBuilder(String title) {
        return filterBuilder(title, NO_TYPE);
    }

    public static Builder filterBuilder(String title, String type) {
        return ProductFilter.builder()
                .setTitle(title)
                .setType(type);
    }

    /**
     * Marks the result SORT_TYPE so sort options can be told apart from filter options; the filter
     * strategy stays NONE.
     */
    public static Builder sorterBuilder(String title, SortingStrategies.SortingStrategy strategy) {
        return ProductFilter.builder()
                .setTitle(title)
                .setSortingStrategy(strategy)
                .setType(SORT_TYPE);
    }

    /**
     * Sets all nine properties, so build() succeeds even if the caller changes nothing: empty
     * title and key, icon and count 0, no children, unselected, NO_TYPE and both NONE strategies.
     */
    public static Builder builder() {
        return new AutoValue_ProductFilter.Builder()
                .setTitle("")
                .setIcon(0)
                .setType(NO_TYPE)
                .setSelected(false)
                .setChildren(Collections.emptyList())
                .setFilterStrategy(FilterStrategies.NONE)
                .setSortingStrategy(SortingStrategies.NONE)
                .setFilteredCount(0)
                .setAggregateKey("");
    }

    public abstract static class Builder {

        public abstract Builder setTitle(String title);

        /**
         * Takes an Android drawable resource ID, as the annotation marks; builder() defaults it to
         * 0.
         */
        public abstract Builder setIcon(@DrawableRes int iconResId);

        public abstract Builder setSelected(boolean isSelected);

        public abstract Builder setChildren(List<ProductFilter> filters);

        public abstract Builder setType(String filterType);

        public abstract Builder setFilteredCount(int count);

        public abstract Builder setAggregateKey(String key);

        public abstract Builder setFilterStrategy(FilterStrategies.FilterStrategy filterStrategy);

        public abstract Builder setSortingStrategy(SortingStrategies.SortingStrategy sortingStrategy);

        public abstract ProductFilter build();
    }
}
