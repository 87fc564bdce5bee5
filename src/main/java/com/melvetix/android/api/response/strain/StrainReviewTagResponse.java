package com.melvetix.android.api.response.strain;

import java.io.Serializable;

/**
 * A tag a strain review can carry. A placeholder is a tag the user typed that is not chosen yet.
 */
public class StrainReviewTagResponse implements Serializable {
    private String id;
    private String name;
    private boolean selected;
    private boolean placeholder;

    public StrainReviewTagResponse() {
    }

    public StrainReviewTagResponse(String name) {
        this.name = name;
        this.placeholder = true;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }

}
