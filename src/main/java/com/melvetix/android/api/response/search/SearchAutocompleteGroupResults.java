/*
 * Holds one autocomplete suggestion as display text and the link it opens; both are null until
 * set.
 */
package com.melvetix.android.api.response.search;

import java.io.Serializable;

/**
 * One suggestion of an autocomplete group.
 */
public class SearchAutocompleteGroupResults implements Serializable {
    private String text;
    private String link;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
