/*
 * Built once from a Dispensary: the constructor flattens the two address lines into one string and
 * keeps the coordinates as nullable Doubles, which MapVH checks with hasLocation before using the
 * unboxing getters.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.map;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

/**
 * Model for the map row: where the dispensary is and its street address.
 */
public class MapVM implements MappingAdapter.MappingModel<MapVM> {
  private final String name;
  private final String address;
  private final Double latitude;
  private final Double longitude;

  public MapVM(@NonNull Dispensary dispensary) {
    name = dispensary.getName();
    // Adds the second line after a comma only when it is present: "1 Main St" and "Unit 2" give "1
    // Main St, Unit 2", and an empty or null second line leaves the first line alone.
    address = TextUtils.isEmpty(dispensary.getAddress2())
      ? dispensary.getAddress1()
      : dispensary.getAddress1() + ", " + dispensary.getAddress2();
    latitude = dispensary.getLatitude();
    longitude = dispensary.getLongitude();
  }

  public String getName() {
    return name;
  }

  public String getAddress() {
    return address;
  }

  public boolean hasLocation() {
    return latitude != null && longitude != null;
  }

  /**
   * Unboxes, so it throws NullPointerException when hasLocation is false.
   */
  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  @Override
  public boolean areItemsTheSame(@NonNull MapVM other) {
    // Any two MapVMs count as the same item, leaving areContentsTheSame to decide whether the row
    // changed.
    return true;
  }

  @Override
  public boolean areContentsTheSame(@NonNull MapVM other) {
    // Only the address counts, so a change of name or coordinates alone reports unchanged
    // contents.
    return TextUtils.equals(address, other.address);
  }
}
