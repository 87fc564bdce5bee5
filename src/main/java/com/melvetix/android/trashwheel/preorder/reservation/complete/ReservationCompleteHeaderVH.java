/*
 * RecyclerView holder for the confirmation header. It shows the order number line and the pickup
 * location line from ReservationCompleteHeaderVM. Each line is wrapped in a SpannableString so
 * that part of it is drawn in bold.
 */
package com.melvetix.android.trashwheel.preorder.reservation.complete;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import rx.subjects.PublishSubject;

public class ReservationCompleteHeaderVH
    extends MappingAdapter.MappingViewHolder<ReservationCompleteHeaderVM> {

  /**
   * Maps ReservationCompleteHeaderVM models to this holder and the tw_reservation_complete_header
   * layout. The constructor is private, so holders are made only through this factory.
   */
  public static final MappingAdapter.SimpleFactory<ReservationCompleteHeaderVM, ReservationCompleteHeaderVH>
      FACTORY =
      new MappingAdapter.SimpleFactory<>(ReservationCompleteHeaderVM.class,
          ReservationCompleteHeaderVH::new,
          R.layout.tw_reservation_complete_header);

  @BindView(R.id.reservation_complete_pickup_location) TextView pickupLocationTextView;
  @BindView(R.id.reservation_complete_order_number) TextView orderNumberTextView;

  private final ResourceProvider resourceProvider = ResourceProvider.getInstance();

  private ReservationCompleteHeaderVH(View view) {
    super(view);
  }

  /**
   * Bolds from the first occurrence of the order number to the end of the label. For example, if
   * the label were "Order #1234", indexOf gives 7 and characters 7 to 11 are bold. The label must
   * contain the number text for indexOf to find a start.
   */
  @Override public void bind(ReservationCompleteHeaderVM model,
      PublishSubject<Object> actions) {

    String orderNumberLabelText = model.getOrderNumberMsg();
    SpannableString orderNumberSpannable = new SpannableString(orderNumberLabelText);
    orderNumberSpannable.setSpan(new StyleSpan(Typeface.BOLD),
        orderNumberLabelText.indexOf(model.getOrderNumber()), orderNumberLabelText.length(), 0);
    orderNumberTextView.setText(orderNumberSpannable);

    String pickupLocationLabelText = model.getPickupLocationMsg();
    SpannableString pickupLocationSpannable = new SpannableString(pickupLocationLabelText);
    // Bolds the first name-length characters. This matches the name only when the pickup message
    // begins with the dispensary name. For example, "Green Leaf, closes 9PM" bolds the first 10
    // characters.
    pickupLocationSpannable.setSpan(new StyleSpan(Typeface.BOLD),
        0, model.getDispensaryName().length(), 0);
    pickupLocationTextView.setText(pickupLocationSpannable);
  }
}
