/*
 * View holder for one nearby pickup dispensary row: it copies the display values prepared by
 * NearbyPickupLocationVM into the row's views and reports taps. Each tap is sent as a
 * NearbyPickupClickEvent on the adapter's overflow subject, carrying the model bound at that
 * moment.
 */
package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.melvetix.android.R;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class NearbyPickupLocationVH extends MappingAdapter.MappingViewHolder<NearbyPickupLocationVM> {

  /**
   * Pairs NearbyPickupLocationVM models with this holder and the tw_nearby_pickup_cell layout.
   */
  public static final MappingAdapter.SimpleFactory<NearbyPickupLocationVM, NearbyPickupLocationVH>
      FACTORY =
      new MappingAdapter.SimpleFactory<>(
          NearbyPickupLocationVM.class,
          NearbyPickupLocationVH::new,
          R.layout.tw_nearby_pickup_cell);

  @BindView(R.id.tw_nearby_pickup_location_image) ImageView dispensaryImageView;
  @BindView(R.id.tw_nearby_pickup_location_name) TextView nameTextView;
  @BindView(R.id.tw_nearby_pickup_location_tag_line) TextView taglineTextView;
  @BindView(R.id.tw_nearby_pickup_location_rating_bar) RatingBar dispensaryRatingBar;
  @BindView(R.id.tw_nearby_pickup_location_rating_count) TextView ratingCountTextView;
  @BindView(R.id.tw_nearby_pickup_location_status) TextView statusTextView;

  private NearbyPickupLocationVH(View itemView) {
    super(itemView);
  }

  @Override
  public void bind(NearbyPickupLocationVM model, PublishSubject<Object> overflowEvents) {
    // The listener is replaced on every bind, so a reused row reports the model it now shows
    // rather than the one it showed before.
    itemView.setOnClickListener(v -> overflowEvents.onNext(new NearbyPickupClickEvent(model)));
    if (model.hasLogo()) {
      // The logo is loaded through ThumborModelBuilder, shows the placeholder while loading and is
      // cropped to a circle.
      GlideApp.with(itemView.getContext())
          .load(ThumborModelBuilder.build(model.getLogo()))
          .placeholder(R.drawable.ic_placeholder_circle_icon_generic)
          .apply(RequestOptions.circleCropTransform())
          .into(dispensaryImageView);
    } else {
      // Without a logo the placeholder is set directly, so a reused row does not keep the previous
      // dispensary's image.
      dispensaryImageView.setImageResource(R.drawable.ic_placeholder_circle_icon_generic);
    }
    nameTextView.setText(model.getName());
    // Visibility is reset on every bind because it differs per dispensary.
    taglineTextView.setVisibility(model.getTagLineVisibility());
    taglineTextView.setText(model.getTagLine());
    dispensaryRatingBar.setRating(model.getRatingValue());
    ratingCountTextView.setText(model.getRatingCount());
    statusTextView.setVisibility(model.getOpenStatusVisibility());
    statusTextView.setText(model.getOpenStatus());
  }

  /**
   * Tap payload; viewModel identifies the dispensary whose row was tapped.
   */
  public static class NearbyPickupClickEvent {

    public final NearbyPickupLocationVM viewModel;

    public NearbyPickupClickEvent(NearbyPickupLocationVM viewModel) {
      this.viewModel = viewModel;
    }

  }

}
