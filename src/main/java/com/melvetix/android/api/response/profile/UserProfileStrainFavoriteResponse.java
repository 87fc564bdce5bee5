/*
 * Holds a strain that a profile saved, with its display fields, the date it was saved and an app
 * link. It implements AccountFavoriteResponse and StrainTile, and getStrainSlug returns the same
 * value as getSlug.
 */
package com.melvetix.android.api.response.profile;

import com.melvetix.android.api.response.account.AccountFavoriteResponse;
import com.melvetix.android.api.response.strain.StrainTile;
import java.io.Serializable;
import java.util.Date;

/**
 * A strain a profile saved.
 */
public class UserProfileStrainFavoriteResponse implements AccountFavoriteResponse, StrainTile, Serializable {
    private String name;
    private String slug;
    /**
     * Stored as given, with no format check.
     */
    private String symbol;
    private String category;
    private String starImage;
    private String image;
    /**
     * Mutable Date returned as the stored instance, so editing the returned value changes this
     * record.
     */
    private Date date;
    /**
     * Stored under the name applink as it stands; it is null until set.
     */
    private String applink;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getApplink() {
        return applink;
    }

    public void setApplink(String applink) {
        this.applink = applink;
    }

    /**
     * Returns the slug field directly, so it always matches getSlug, including when both are null.
     */
    @Override
    public String getStrainSlug() {
        return slug;
    }

}
