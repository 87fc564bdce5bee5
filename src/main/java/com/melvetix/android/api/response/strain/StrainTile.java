/*
 * Supplies the name, slug, category and symbol strings for a strain tile, and is also an
 * Analyzable.Strain.
 */
package com.melvetix.android.api.response.strain;

import com.melvetix.android.vnext.services.analytics.Analyzable;

public interface StrainTile extends Analyzable.Strain {
    String getName();
    String getSlug();
    String getCategory();
    String getSymbol();
}
