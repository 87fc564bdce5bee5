/*
 * Either-or holder: each constructor sets one payload and leaves the other null, and the has
 * methods tell callers which one to read.
 */
package com.melvetix.android.vnext.api.models.finder;

/**
 * One page of the finder home's pager: a featured dispensary or a fallback content item.
 */
public class FeaturedCollectionPagerItem {

    private final FeaturedCollection featuredCollection;
    private final FallbackContentItem fallbackContentItem;

    /**
     * Passing null leaves both payloads null, so both has methods then return false.
     */
    public FeaturedCollectionPagerItem(FeaturedCollection featuredCollection) {
        this.featuredCollection = featuredCollection;
        this.fallbackContentItem = null;
    }

    public FeaturedCollectionPagerItem(FallbackContentItem fallbackContentItem) {
        this.featuredCollection = null;
        this.fallbackContentItem = fallbackContentItem;
    }

    /**
     * Check this before calling getFeaturedCollection, which returns null for a fallback page.
     */
    public boolean hasFeaturedCollection() {
        return featuredCollection != null;
    }

    public FeaturedCollection getFeaturedCollection() {
        return featuredCollection;
    }

    public boolean hasFallbackContent() {
        return fallbackContentItem != null;
    }

    public FallbackContentItem getFallbackContentItem() {
        return fallbackContentItem;
    }
}
