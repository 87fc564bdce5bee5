/*
 * View holder for a header row showing one message, whose text comes from the model as a string
 * resource id.
 */
package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class NearbyPickupInfoHeaderVH
    extends MappingAdapter.MappingViewHolder<NearbyPickupInfoHeaderVM> {

  /**
   * Pairs NearbyPickupInfoHeaderVM models with this holder and the tw_pickup_empty_message layout.
   */
  public static final MappingAdapter.SimpleFactory<NearbyPickupInfoHeaderVM, NearbyPickupInfoHeaderVH>
      FACTORY =
      new MappingAdapter.SimpleFactory<>(
          NearbyPickupInfoHeaderVM.class,
          NearbyPickupInfoHeaderVH::new,
          R.layout.tw_pickup_empty_message);
  /**
   * Set by the view binding class from the row's view and set back to null on unbind.
   */
  @BindView(R.id.empty_pickup_title) TextView headerTitle;

  private NearbyPickupInfoHeaderVH(View itemView) {
    super(itemView);
  }

  @Override
  public void bind(NearbyPickupInfoHeaderVM model, PublishSubject<Object> overflowEvents) {
    headerTitle.setText(model.getHeaderText());
  }

}
