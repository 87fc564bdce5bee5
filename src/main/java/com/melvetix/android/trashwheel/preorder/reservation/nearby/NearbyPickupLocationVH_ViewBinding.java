/*
 * Connects the six view fields of NearbyPickupLocationVH to the views in its row layout by id, and
 * sets them back to null on unbind.
 */
package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class NearbyPickupLocationVH_ViewBinding implements Unbinder {
  private NearbyPickupLocationVH target;

  @UiThread
  public NearbyPickupLocationVH_ViewBinding(NearbyPickupLocationVH target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing from the layout or the view has another type,
    // so a layout change that drops or retypes a view fails here rather than later in bind().
    target.dispensaryImageView = Utils.findRequiredViewAsType(source, R.id.tw_nearby_pickup_location_image, "field 'dispensaryImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tw_nearby_pickup_location_name, "field 'nameTextView'", TextView.class);
    target.taglineTextView = Utils.findRequiredViewAsType(source, R.id.tw_nearby_pickup_location_tag_line, "field 'taglineTextView'", TextView.class);
    target.dispensaryRatingBar = Utils.findRequiredViewAsType(source, R.id.tw_nearby_pickup_location_rating_bar, "field 'dispensaryRatingBar'", RatingBar.class);
    target.ratingCountTextView = Utils.findRequiredViewAsType(source, R.id.tw_nearby_pickup_location_rating_count, "field 'ratingCountTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.tw_nearby_pickup_location_status, "field 'statusTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyPickupLocationVH target = this.target;
    // A second unbind() finds target null and throws, since target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so bind() must not run on it again.
    target.dispensaryImageView = null;
    target.nameTextView = null;
    target.taglineTextView = null;
    target.dispensaryRatingBar = null;
    target.ratingCountTextView = null;
    target.statusTextView = null;
  }
}
