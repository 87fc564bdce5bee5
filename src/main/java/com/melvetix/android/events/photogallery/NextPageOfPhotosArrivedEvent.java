/*
 * Immutable event pairing a list of photo responses with a boxed hasMore flag, which, being a
 * Boolean, may be null.
 */
package com.melvetix.android.events.photogallery;

import com.melvetix.android.api.response.common.PhotoResponse;

import java.util.List;

public class NextPageOfPhotosArrivedEvent {

    public final List<PhotoResponse> photos;
    public final Boolean hasMore;

    public NextPageOfPhotosArrivedEvent(List<PhotoResponse> photos, Boolean hasMore) {
        this.photos = photos;
        this.hasMore = hasMore;
    }
}
