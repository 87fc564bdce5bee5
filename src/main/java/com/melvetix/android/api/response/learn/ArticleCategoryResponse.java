/*
 * Pairs an article category's display name with its slug; both are null until set.
 */
package com.melvetix.android.api.response.learn;

import java.io.Serializable;

/**
 * A category of articles.
 */
public class ArticleCategoryResponse implements Serializable {
    private String name;
    private String slug;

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

}
