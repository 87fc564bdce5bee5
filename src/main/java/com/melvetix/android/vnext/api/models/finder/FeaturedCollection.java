/*
 * Mutable bean with chained setters for a featured dispensary's slug, name, logo, cover and
 * featured image. It also serves as the Analyzable.Dispensary from which analytics reads its slug.
 */
package com.melvetix.android.vnext.api.models.finder;

import com.melvetix.android.vnext.services.analytics.Analyzable;

/**
 * A dispensary that the finder home's pager features, with its featured image when it has one.
 */
public class FeaturedCollection implements Analyzable.Dispensary {

    private String slug;
    private String name;
    private String logoImage;
    private String coverImage;
    private String featuredImageUrl;

    public String getSlug() { return slug; }
    public FeaturedCollection setSlug(String slug) { this.slug = slug; return this; }
    public String getName() { return name; }
    public FeaturedCollection setName(String name) { this.name = name; return this; }
    public String getLogoImage() { return logoImage; }
    public FeaturedCollection setLogoImage(String logoImage) { this.logoImage = logoImage; return this; }
    public String getCoverImage() { return coverImage; }
    public FeaturedCollection setCoverImage(String coverImage) { this.coverImage = coverImage; return this; }
    public String getFeaturedImageUrl() { return featuredImageUrl; }
    public FeaturedCollection setFeaturedImageUrl(String featuredImageUrl) { this.featuredImageUrl = featuredImageUrl; return this; }

    /**
     * Both null and an empty string count as no featured image, so callers can branch on this
     * instead of checking both cases.
     */
    public boolean hasFeaturedImageUrl() {
        return featuredImageUrl != null && !featuredImageUrl.isEmpty();
    }

    @Override
    public String getDispensarySlug() {
        return slug;
    }
}
