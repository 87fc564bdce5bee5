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
   * Any two instances count as the same item; their content is the same only when their header
   * text ids are equal.
   */
  @Override
  public boolean areContentsTheSame(NearbyPickupInfoHeaderVM other) {
    return headerText == other.headerText;
  }

  @Override
  public boolean areItemsTheSame(NearbyPickupInfoHeaderVM other) {
    return true;
  }
}
