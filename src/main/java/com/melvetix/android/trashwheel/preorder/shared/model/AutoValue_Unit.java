/*
 * Makes Unit values Parcelable so Android can pass them between components: writeToParcel flattens
 * the four properties and CREATOR rebuilds an AutoValue_Unit from them.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Unit extends $AutoValue_Unit {
  public static final Parcelable.Creator<AutoValue_Unit> CREATOR = new Parcelable.Creator<AutoValue_Unit>() {
    @Override
    public AutoValue_Unit createFromParcel(Parcel in) {
      // Reads price, size, human-readable size and package size in exactly the order writeToParcel
      // writes them; reordering either side would hand values to the wrong constructor parameters.
      return new AutoValue_Unit(
          in.readDouble(),
          in.readString(),
          in.readString(),
          in.readDouble());
    }

    @Override
    public AutoValue_Unit[] newArray(int size) {
      return new AutoValue_Unit[size];
    }
  };

  AutoValue_Unit(
      final double price,
      final String size,
      final String humanReadableSize,
      final double packageSize) {
    super(price, size, humanReadableSize, packageSize);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(getPrice());
    dest.writeString(getSize());
    dest.writeString(getHumanReadableSize());
    dest.writeDouble(getPackageSize());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
