/*
 * Maps a unit size name to its short display label from string resources, matching without regard
 * to case.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.unit;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.util.ResourceProvider;

public interface SizeAbbreviations {

    static String getAbbreviation(String unitSize) {
        ResourceProvider resourceProvider = ResourceProvider.getInstance();

        // Lowercasing means "Gram" and "GRAM" also match, and a null size throws here. Both "one"
        // and "1" give the same label, unlike the description lookup in ProductDetailUnitVM, which
        // has no case for "1".
        switch (unitSize.toLowerCase()) {
            case "halfgram":
            case "half gram":
                return resourceProvider.getString(R.string.half_gram);
            case "gram":
                return resourceProvider.getString(R.string.gram);
            case "twograms":
                return resourceProvider.getString(R.string.two_grams);

            case "eighth":
                return resourceProvider.getString(R.string.eighth);
            case "quarter":
                return resourceProvider.getString(R.string.quarter);
            case "half":
                return resourceProvider.getString(R.string.half);
            case "ounce":
                return resourceProvider.getString(R.string.ounce);
            case "one":
            case "1":
                return resourceProvider.getString(R.string.one);
        }

        // Unknown sizes are shown as they come
        return unitSize;
    }
}
