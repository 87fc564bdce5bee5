package com.melvetix.android.api.response.strain;

import java.io.Serializable;

/**
 * A strain's details.
 */
public class StrainDetailsResponse implements StrainTile, Serializable {
    private String name;
    private String slug;
    private String symbol;
    private String category;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String getStrainSlug() {
        return slug;
    }

}
