/*
 * Holds one photo as a thumbnail reference, a full-size reference and the id of the review it came
 * with; implementing Photo lets it sit in DoctorDetailsResponse's photo list.
 */
package com.melvetix.android.api.response.doctor;

import com.melvetix.android.api.response.common.Photo;
import java.io.Serializable;

/**
 * A photo of a doctor's office.
 */
public class DoctorPhotoResponse implements Photo, Serializable {
    private String thumb;
    private String fullSize;
    /**
     * Primitive long, so a photo with no review set reads 0.
     */
    private long reviewId;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getFullSize() {
        return fullSize;
    }

    public void setFullSize(String fullSize) {
        this.fullSize = fullSize;
    }

    public long getReviewId() {
        return reviewId;
    }

    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }

}
