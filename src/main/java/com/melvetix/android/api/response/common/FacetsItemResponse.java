/*
 * One search facet with its name, display name, tag id, hit count and selected flag, filled by the
 * four-argument constructor or by setters. That constructor never sets displayName, which stays
 * null until setDisplayName.
 */
package com.melvetix.android.api.response.common;

import java.io.Serializable;

/**
 * One facet of a search, with its hit count and whether it is selected.
 */
public class FacetsItemResponse implements FacetItem, Serializable {
    private String name;
    private String displayName;
    /**
     * Long rather than long, so a missing count stays null; callers that unbox it must check
     * first.
     */
    private Long hits;
    private String tagId;
    /**
     * A primitive, so it is false unless set.
     */
    private boolean selected;

    /**
     * A no-argument constructor that leaves every reference null and selected false.
     */
    public FacetsItemResponse() {
    }

    /**
     * The parameters come in the order name, tagId, hits, selected, not in field declaration
     * order; name and tagId are both strings, so swapping them still compiles.
     */
    public FacetsItemResponse(String name, String tagId, Long hits, boolean selected) {
        this.name = name;
        this.tagId = tagId;
        this.hits = hits;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Long getHits() {
        return hits;
    }

    public void setHits(Long hits) {
        this.hits = hits;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * Named getSelected rather than isSelected.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
