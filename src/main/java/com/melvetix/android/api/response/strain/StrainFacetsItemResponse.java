/*
 * Adds a category string to the facet fields inherited from FacetsItemResponse. Like the other
 * strain responses, it is a serializable holder with a plain getter and setter.
 */
package com.melvetix.android.api.response.strain;

import com.melvetix.android.api.response.common.FacetsItemResponse;
import java.io.Serializable;

/**
 * A strain search facet, in its category.
 */
public class StrainFacetsItemResponse extends FacetsItemResponse implements Serializable {
    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

}
