/*
 * Holds one strain's id, names, category, star image and review count as plain fields, each with a
 * getter and a setter that stores values unchecked. Instances can be written with Java
 * serialization. Unlike StrainResponse and StrainDetailsResponse, it does not implement Strain.
 */
package com.melvetix.android.api.response.strain;

import java.io.Serializable;

/**
 * A strain of the minimal strain dump, which fills the strains cache.
 */
public class MinimalStrain implements Serializable {
    /**
     * A primitive long, so an id that was never set reads as 0 rather than null.
     */
    private long id;
    private String name;
    private String slug;
    private String symbol;
    private String category;
    private String starImage;
    /**
     * Reads 0 until it is set.
     */
    private int reviewCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public String getStarImage() {
        return starImage;
    }

    public void setStarImage(String starImage) {
        this.starImage = starImage;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

}
