/*
 * Adds Parcel support to the product variant value. writeToParcel writes id, product, unit and
 * quantity in that order, and CREATOR reads them back in the same order to rebuild an equal
 * instance, so the two sequences must always change together.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.os.Parcel;

final class AutoValue_ProductVariant extends $AutoValue_ProductVariant {

  public static final android.os.Parcelable.Creator<AutoValue_ProductVariant> CREATOR
      = new android.os.Parcelable.Creator<AutoValue_ProductVariant>() {
    @Override
    public AutoValue_ProductVariant createFromParcel(Parcel in) {
      // Reads must mirror the order in writeToParcel. The nested Product and Unit are loaded with
      // the class loader of ProductVariant.
      return new AutoValue_ProductVariant(
          in.readLong(),
          (Product) in.readParcelable(ProductVariant.class.getClassLoader()),
          (Unit) in.readParcelable(ProductVariant.class.getClassLoader()),
          in.readInt());
    }

    @Override
    public AutoValue_ProductVariant[] newArray(int size) {
      return new AutoValue_ProductVariant[size];
    }
  };

  AutoValue_ProductVariant(
      long id,
      Product product,
      Unit unit,
      int quantity) {
    super(id, product, unit, quantity);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getId());
    dest.writeParcelable(getProduct(), flags);
    dest.writeParcelable(getUnit(), flags);
    dest.writeInt(getQuantity());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
