/*
 * View holder for the single "pickup available nearby" header row, which shows a fixed layout and
 * binds no data.
 */
package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import android.view.View;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

/**
 * Header ViewHolder used for pickup locations
 */

public class NearbyPickupAvailableHeaderVH
    extends MappingAdapter.MappingViewHolder<NearbyPickupAvailableHeaderVM> {


  /**
   * Registers this holder with the mapping adapter for NearbyPickupAvailableHeaderVM models,
   * inflating the tw_pickup_available_neaby_header layout for each.
   */
  public static final MappingAdapter.SimpleFactory<NearbyPickupAvailableHeaderVM, NearbyPickupAvailableHeaderVH>
      FACTORY =
      new MappingAdapter.SimpleFactory<>(
          NearbyPickupAvailableHeaderVM.class,
          NearbyPickupAvailableHeaderVH::new,
          R.layout.tw_pickup_available_neaby_header);

  private NearbyPickupAvailableHeaderVH(View itemView) {
    super(itemView);
  }

  @Override
  public void bind(NearbyPickupAvailableHeaderVM model,
      PublishSubject<Object> overflowEvents) {
    // nothing to bind for this header
  }

}
