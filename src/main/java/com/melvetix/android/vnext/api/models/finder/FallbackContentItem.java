package com.melvetix.android.vnext.api.models.finder;

import android.net.Uri;

/**
 * Content that fills the finder home's pager when fewer than five dispensaries are featured: a
 * title and photo that open a link.
 */
public class FallbackContentItem {

    private String title;
    private String photo;
    private Uri link;

    public String getTitle() { return title; }
    public FallbackContentItem setTitle(String title) { this.title = title; return this; }
    public String getPhoto() { return photo; }
    public FallbackContentItem setPhoto(String photo) { this.photo = photo; return this; }
    public Uri getLink() { return link; }
    public FallbackContentItem setLink(Uri link) { this.link = link; return this; }
}
