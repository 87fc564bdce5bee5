/*
 * Extends StrainTile with a rating, a star image and a review count, and fixes four category
 * strings that getCategory values can be compared against.
 */
package com.melvetix.android.api.response.strain;

public interface Strain extends StrainTile {

    String CATEGORY_SATIVA = "sativa";
    String CATEGORY_INDICA = "indica";
    String CATEGORY_HYBRID = "hybrid";
    String CATEGORY_EDIBLE = "edible";

    float getRating();
    String getStarImage();
    int getReviewCount();
}
