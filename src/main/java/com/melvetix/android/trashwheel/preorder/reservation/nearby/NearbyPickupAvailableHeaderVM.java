/*
 * Model for that header; every instance counts as the same item with the same content, so list
 * diffing treats any two as one unchanged row.
 */
package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

public class NearbyPickupAvailableHeaderVM extends
    MappingAdapter.BaseMappingModel<NearbyPickupAvailableHeaderVM> {

  @Override
  public boolean areItemsTheSame(NearbyPickupAvailableHeaderVM other) {
    return true; // only one header
  }

  @Override
  public boolean areContentsTheSame(NearbyPickupAvailableHeaderVM other) {
    return true; // only one header
  }
}
