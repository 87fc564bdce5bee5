/*
 * Adds Parcel support to the strain summary. writeToParcel writes id, slug, name, strain type,
 * rating, rating count and symbol in that order, and CREATOR reads them back in the same order.
 * The strain type travels as its name() string and is turned back with StrainType.valueOf, so
 * renaming a constant breaks reading of parcels written under the old name.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.os.Parcel;

final class AutoValue_StrainInfo extends $AutoValue_StrainInfo {

  public static final android.os.Parcelable.Creator<AutoValue_StrainInfo> CREATOR
      = new android.os.Parcelable.Creator<AutoValue_StrainInfo>() {
    @Override
    public AutoValue_StrainInfo createFromParcel(Parcel in) {
      return new AutoValue_StrainInfo(
          in.readLong(), 
          in.readString(), 
          in.readString(),
          StrainType.valueOf(in.readString()),
          in.readFloat(),
          in.readInt(),
          in.readString());
    }

    @Override
    public AutoValue_StrainInfo[] newArray(int size) {
      return new AutoValue_StrainInfo[size];
    }
  };

  AutoValue_StrainInfo(
      long id,
      String slug,
      String name,
      StrainType strainType,
      Float rating,
      Integer ratingCount, String symbol) {
    super(id, slug, name, strainType, rating, ratingCount, symbol);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getId());
    dest.writeString(getSlug());
    dest.writeString(getName());
    dest.writeString(getStrainType().name());
    // rating and ratingCount are boxed but written as a primitive float and int. On the read side
    // readFloat and readInt return primitives, which are autoboxed back into the constructor's
    // parameters.
    dest.writeFloat(getRating());
    dest.writeInt(getRatingCount());
    dest.writeString(getSymbol());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
