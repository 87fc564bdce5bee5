/*
 * Binds one reservation row: it fills the logo, name, status, status detail and price/quantity
 * views from a ReservationItemVM and reports taps into the adapter's shared event subject.
 * Instances come only through FACTORY, which pairs the view model class with the row layout.
 */
package com.melvetix.android.trashwheel.preorder.reservation.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class ReservationItemVH extends MappingAdapter.MappingViewHolder<ReservationItemVM> {
    @BindView(R.id.tw_reservation_item_image)
    ImageView dispensaryImageView;
    @BindView(R.id.tw_reservation_item_dispensary_name)
    TextView dispensaryNameTextView;
    @BindView(R.id.tw_reservation_item_status)
    TextView statusTextView;
    @BindView(R.id.tw_reservation_item_status_detail)
    TextView statusDetailTextView;
    @BindView(R.id.tw_reservation_item_price_quantity)
    TextView priceAndQuantityTextView;

    public static final MappingAdapter.SimpleFactory<ReservationItemVM, ReservationItemVH> FACTORY =
            new MappingAdapter.SimpleFactory<>(
                    ReservationItemVM.class,
                    ReservationItemVH::new,
                    R.layout.tw_reservation_item);

    /**
     * Private so that rows are created only through FACTORY's method reference.
     */
    private ReservationItemVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final ReservationItemVM viewModel, final PublishSubject<Object> eventSubject) {
        // The listener is replaced on every bind, so a recycled holder emits the view model it
        // currently shows, not an earlier one.
        itemView.setOnClickListener(v -> eventSubject.onNext(new ReservationItemClickEvent(viewModel)));

        // A blank logo skips the image load and shows the generic placeholder directly; otherwise
        // the same placeholder shows until Glide finishes loading the Thumbor-built model.
        if (viewModel.hasImage()) {
            GlideApp.with(itemView.getContext())
                    .load(ThumborModelBuilder.build(viewModel.getProductImageUrl()))
                    .placeholder(R.drawable.ic_placeholder_circle_icon_generic)
                    .into(dispensaryImageView);
        } else {
            dispensaryImageView.setImageResource(R.drawable.ic_placeholder_circle_icon_generic);
        }

        statusTextView.setText(viewModel.getStatusText());
        dispensaryNameTextView.setText(viewModel.getDispensaryNameText());
        statusDetailTextView.setText(viewModel.getStatusDetailText());
        priceAndQuantityTextView.setText(viewModel.getPriceAndQuantityText());
    }

    /**
     * Carries the tapped row's view model; the presenter maps it to its Reservation.
     */
    public static class ReservationItemClickEvent {
        public final ReservationItemVM viewModel;

        public ReservationItemClickEvent(ReservationItemVM viewModel) {
            this.viewModel = viewModel;
        }
    }
}
