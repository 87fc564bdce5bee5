/*
 * Holds one photo's thumbnail, full-size image and review id. It can travel both as an Android
 * Parcelable and through Java serialization. The setters always write the two full-size fields
 * together, and parcel reads and writes follow one fixed field order.
 */
package com.melvetix.android.api.response.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class PhotoResponse implements Parcelable, Photo, Serializable {

  private String thumb;
  // Alternate spelling of fullSize, kept in sync with it.
  private String fullsize;


  private String fullSize;

  /**
   * Prefers fullSize and falls back to fullsize when fullSize is null or empty. For example,
   * fullSize "" with fullsize "a.jpg" returns "a.jpg".
   */
  public String getFullSize() {
    return TextUtils.isEmpty(fullSize) ? fullsize : fullSize;
  }

  /**
   * Both setters store the value in both fields, so either spelling fills the pair.
   */
  public void setFullSize(String fullsize) {
    this.fullSize = fullsize;
    this.fullsize = fullsize;
  }

  public void setFullsize(String fullsize) {
    this.fullSize = fullsize;
    this.fullsize = fullsize;
  }

  public String getThumb() {
    return thumb;
  }

  private long reviewId;

  public void setReviewId(long reviewId) {
    this.reviewId = reviewId;
  }

  public long getReviewId() {
    return reviewId;
  }

  public void setThumb(String thumb) {
    this.thumb = thumb;
  }

  public PhotoResponse() {
  }

  public static final Parcelable.Creator<PhotoResponse> CREATOR = new Parcelable.Creator<PhotoResponse>() {

    @Override
    public PhotoResponse createFromParcel(Parcel source) {
      return new PhotoResponse(source);

    }

    @Override
    public PhotoResponse[] newArray(int size) {
      return new PhotoResponse[size];
    }
  };

  private PhotoResponse(Parcel in) {
    // Reads fields in the order writeToParcel writes them: full size, thumb, then review id.
    // Reordering either side would put values into the wrong fields.
    setFullSize(in.readString());
    setThumb(in.readString());
    setReviewId(in.readLong());
  }


  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(fullSize);
    dest.writeString(thumb);
    dest.writeLong(reviewId);
  }

  @Override
  public int describeContents() {
    // Returns zero because the parcel holds no file descriptors.
    return 0;
  }
}
