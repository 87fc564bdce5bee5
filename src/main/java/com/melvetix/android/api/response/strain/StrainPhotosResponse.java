/*
 * Pairs one page's photos with the paging context that comes with them. Both are held by reference
 * and read null until set.
 */
package com.melvetix.android.api.response.strain;

import com.melvetix.android.api.response.common.PagingContext;
import com.melvetix.android.api.response.common.PhotoResponse;
import java.io.Serializable;
import java.util.List;

/**
 * A page of a strain's photos.
 */
public class StrainPhotosResponse implements Serializable {
    private List<PhotoResponse> photos;
    /**
     * Passed through as is; nothing here compares it with the size of photos.
     */
    private PagingContext pagingContext;

    public List<PhotoResponse> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoResponse> photos) {
        this.photos = photos;
    }

    public PagingContext getPagingContext() {
        return pagingContext;
    }

    public void setPagingContext(PagingContext pagingContext) {
        this.pagingContext = pagingContext;
    }

}
