/*
 * Provides comparators for products: by type then sort order, by name, and by THC or CBD content
 * in either direction. Each static method has the Comparator shape, so a method reference can
 * serve as a SortingStrategy; NONE ranks every pair equal.
 */
package com.melvetix.android.trashwheel.preorder.shared.model.filter;

import android.support.annotation.Nullable;

import com.melvetix.android.trashwheel.preorder.shared.model.Product;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class SortingStrategies {

    /**
     * A type's index here is its rank in productTypeAndSortOrderSort.
     */
    public static List<String> PRODUCT_TYPE_ORDER = Arrays.asList(
            "Flower", "Concentrate", "Edible", "PreRoll", "Seeds", "Clone", "Other"
    );

    public static final SortingStrategy NONE = (lhs, rhs) -> 0;

    public interface SortingStrategy extends Comparator<Product> {
    }

    public static int defaultSort(Product lhs, Product rhs) {
        return productTypeAndSortOrderSort(lhs, rhs);
    }

    /**
     * Lowercases both names first, so "apple" sorts before "Banana".
     */
    public static int aToZSort(Product lhs, Product rhs) {
        return lhs.getName().toLowerCase().compareTo(rhs.getName().toLowerCase());
    }

    public static int highTHCSort(Product lhs, Product rhs) {
        return thcSort(lhs, rhs, -1);
    }

    public static int lowTHCSort(Product lhs, Product rhs) {
        return thcSort(lhs, rhs, 1);
    }

    /**
     * direction -1 puts higher content first and 1 puts lower first.
     */
    public static int thcSort(Product lhs, Product rhs, int direction) {
        return cbdTchSort(
                lhs, rhs,
                lhs.getTHCContent(), rhs.getTHCContent(),
                lhs.getTHCUnit(), rhs.getTHCUnit(), direction
        );
    }

    public static int highCBDSort(Product lhs, Product rhs) {
        return cbdSort(lhs, rhs, -1);
    }

    public static int lowCBDSort(Product lhs, Product rhs) {
        return cbdSort(lhs, rhs, 1);
    }

    public static int cbdSort(Product lhs, Product rhs, int direction) {
        return cbdTchSort(
                lhs, rhs,
                lhs.getCBDContent(), rhs.getCBDContent(),
                lhs.getCBDUnit(), rhs.getCBDUnit(), direction
        );
    }

    public static int cbdTchSort(
            Product lhs, Product rhs,
            @Nullable Double lhCbd, @Nullable Double rhsCdb,
            @Nullable String lhsUnit, @Nullable String rhsUnit, int direction
    ) {
        // Sort Rule: MilliGrams first, then Percents, then Unknown
        int lhsUnitValue = "mg".equals(lhsUnit)
                ? 0
                : "percent".equals(lhsUnit) ? 1 : 2;

        int rhsUnitValue = "mg".equals(rhsUnit)
                ? 0
                : "percent".equals(rhsUnit) ? 1 : 2;

        // Unit rank wins before any value, so an mg product sorts ahead of a percent one (0 - 1 =
        // -1) in both directions.
        if (lhsUnitValue != rhsUnitValue) return lhsUnitValue - rhsUnitValue;

        if (lhCbd != null && rhsCdb != null) {
            // E.g. direction -1 with 20 and 15 gives -5, signum -1, so the higher value comes
            // first; equal values fall back to name order.
            double result = direction * (lhCbd - rhsCdb);
            int value = (int) Math.signum(result);
            if (value == 0) return aToZSort(lhs, rhs);
            else return value;
        }

        // With the same unit but only one value known, the known one sorts first whatever the
        // direction.
        if (lhCbd != null) return -1;
        else if (rhsCdb != null) return 1;
        else return 0;
    }

    public static int productTypeAndSortOrderSort(Product lhs, Product rhs) {
        // A type missing from PRODUCT_TYPE_ORDER gets index -1 and so sorts ahead of Flower at
        // index 0.
        int value = PRODUCT_TYPE_ORDER.indexOf(lhs.getType()) - PRODUCT_TYPE_ORDER.indexOf(rhs.getType());

        if (value == 0) {
            return sortOrderSort(lhs, rhs);
        }

        return value;
    }

    private static int sortOrderSort(Product lhs, Product rhs) {
        // Ascending sort order, used only to break ties within one type.
        return lhs.getSortOrder() - rhs.getSortOrder();
    }
}
