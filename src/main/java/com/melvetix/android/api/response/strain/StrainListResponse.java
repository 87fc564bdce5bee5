/*
 * Holds a strain list's name, slug, group, photo and permalink, plus the search request stored
 * alongside them. Every accessor passes its value through unchanged, so each field reads null
 * until set.
 */
package com.melvetix.android.api.response.strain;

import com.melvetix.android.api.request.SearchStrainsRequest;
import java.io.Serializable;

/**
 * A curated strain list, shown under its group; request is the search that lists its strains.
 */
public class StrainListResponse implements Serializable {
    private String name;
    private String slug;
    /**
     * A plain string; nothing here checks it against the groups of other lists.
     */
    private String group;
    private String photo;
    private String permalink;
    /**
     * Stored by reference. Java serialization of this object serializes the request too, and
     * throws NotSerializableException if the request's class is not Serializable.
     */
    private SearchStrainsRequest request;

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

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public SearchStrainsRequest getRequest() {
        return request;
    }

    public void setRequest(SearchStrainsRequest request) {
        this.request = request;
    }

}
