/*
 * Carries everything shown for one strain: identity and category, description text in two forms,
 * rating and review count, links, scored attribute lists, parent and related strains, photos, grow
 * info and article cards. Each field has a plain getter and setter, and nothing is derived or
 * checked, so any object or list field reads null until set. It implements Strain through
 * getStrainSlug, which reads the same slug field as getSlug. Java serialization of an instance
 * walks into every nested list and object, and it fails unless each non-null one is Serializable.
 */
package com.melvetix.android.api.response.strain;

import com.melvetix.android.api.response.common.PhotoResponse;
import com.melvetix.android.api.response.learn.ArticleCardResponse;
import java.io.Serializable;
import java.util.List;

/**
 * A strain's page.
 */
public class StrainDetailsResponse implements Strain, Serializable {
    /**
     * A boxed Long, unlike MinimalStrain's long, so a missing id stays null; unboxing it into a
     * long would throw NullPointerException.
     */
    private Long id;
    private String name;
    private String slug;
    private String symbol;
    private String category;
    private String subtitle;
    /**
     * description and descriptionPlain are stored separately; neither is derived from the other
     * here.
     */
    private String description;
    private String descriptionPlain;
    /**
     * A primitive flag, false until it is set.
     */
    private boolean weakDescription;
    /**
     * Reads 0.0 until set; nothing here bounds it or ties it to reviewCount.
     */
    private float rating;
    private String starImage;
    private int reviewCount;
    private String permalink;
    private String testGraph;
    private String videoUrl;
    /**
     * The four attribute lists share one element type, each entry a name with its score. Each list
     * is held by reference, so a getter returns the same list instance its setter received.
     */
    private List<StrainAttributesResponse> effects;
    private List<StrainAttributesResponse> symptoms;
    private List<StrainAttributesResponse> negatives;
    private List<StrainAttributesResponse> flavors;
    /**
     * Parents and related strains use the list-level StrainResponse shape, not this detailed one.
     */
    private List<StrainResponse> parents;
    private List<StrainResponse> relatedStrains;
    private List<PhotoResponse> photos;
    private StrainGrowInfoResponse growInfo;
    private List<ArticleCardResponse> articles;
    /**
     * articlesAvailable and articleTotalCount are set independently; nothing here checks them
     * against each other or against the size of articles.
     */
    private boolean articlesAvailable;
    private int articleTotalCount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionPlain() {
        return descriptionPlain;
    }

    public void setDescriptionPlain(String descriptionPlain) {
        this.descriptionPlain = descriptionPlain;
    }

    /**
     * Uses a get prefix for a boolean rather than is, as getArticlesAvailable does too.
     */
    public boolean getWeakDescription() {
        return weakDescription;
    }

    public void setWeakDescription(boolean weakDescription) {
        this.weakDescription = weakDescription;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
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

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getTestGraph() {
        return testGraph;
    }

    public void setTestGraph(String testGraph) {
        this.testGraph = testGraph;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<StrainAttributesResponse> getEffects() {
        return effects;
    }

    public void setEffects(List<StrainAttributesResponse> effects) {
        this.effects = effects;
    }

    public List<StrainAttributesResponse> getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(List<StrainAttributesResponse> symptoms) {
        this.symptoms = symptoms;
    }

    public List<StrainAttributesResponse> getNegatives() {
        return negatives;
    }

    public void setNegatives(List<StrainAttributesResponse> negatives) {
        this.negatives = negatives;
    }

    public List<StrainAttributesResponse> getFlavors() {
        return flavors;
    }

    public void setFlavors(List<StrainAttributesResponse> flavors) {
        this.flavors = flavors;
    }

    public List<StrainResponse> getParents() {
        return parents;
    }

    public void setParents(List<StrainResponse> parents) {
        this.parents = parents;
    }

    public List<StrainResponse> getRelatedStrains() {
        return relatedStrains;
    }

    public void setRelatedStrains(List<StrainResponse> relatedStrains) {
        this.relatedStrains = relatedStrains;
    }

    public List<PhotoResponse> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoResponse> photos) {
        this.photos = photos;
    }

    public StrainGrowInfoResponse getGrowInfo() {
        return growInfo;
    }

    public void setGrowInfo(StrainGrowInfoResponse growInfo) {
        this.growInfo = growInfo;
    }

    public List<ArticleCardResponse> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleCardResponse> articles) {
        this.articles = articles;
    }

    public boolean getArticlesAvailable() {
        return articlesAvailable;
    }

    public void setArticlesAvailable(boolean articlesAvailable) {
        this.articlesAvailable = articlesAvailable;
    }

    public int getArticleTotalCount() {
        return articleTotalCount;
    }

    public void setArticleTotalCount(int articleTotalCount) {
        this.articleTotalCount = articleTotalCount;
    }

    /**
     * Returns the slug field directly, so setSlug changes what this reports.
     */
    @Override
    public String getStrainSlug() {
        return slug;
    }

}
