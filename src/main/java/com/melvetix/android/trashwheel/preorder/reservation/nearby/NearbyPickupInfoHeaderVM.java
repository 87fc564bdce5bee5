package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import android.support.annotation.StringRes;

import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

public class NearbyPickupInfoHeaderVM extends
    MappingAdapter.BaseMappingModel<NearbyPickupInfoHeaderVM> {

  public @StringRes int getHeaderText() {
    return headerText;
  }

  private @StringRes int headerText;

  public NearbyPickupInfoHeaderVM(@StringRes int header) {
    headerText = header;
  }

  /**
   * Any two instances count as the same item with the same content, even when their header text
   * ids differ.
   */
  @Override
  public boolean areContentsTheSame(NearbyPickupInfoHeaderVM other) {
    return true;
  }

  @Override
  public boolean areItemsTheSame(NearbyPickupInfoHeaderVM other) {
    return true;
  }
}
