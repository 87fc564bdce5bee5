/*
 * Fixed set of product categories, with UNKNOWN as the fallback used by Product.NONE.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

public enum ProductCategory {
    FLOWER,
    CONCENTRATE,
    EDIBLE,
    PREROLL,
    SEEDS,
    CLONE,
    OTHER,
    UNKNOWN,
}
