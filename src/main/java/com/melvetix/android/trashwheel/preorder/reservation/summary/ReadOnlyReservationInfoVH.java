/*
 * View holder that shows a reservation's full name and phone number as plain read-only text.
 */
package com.melvetix.android.trashwheel.preorder.reservation.summary;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class ReadOnlyReservationInfoVH extends MappingAdapter.MappingViewHolder<ReadOnlyReservationInfoVM> {
    /**
     * Maps ReadOnlyReservationInfoVM models to this holder and to the read-only user info layout.
     */
    public static MappingAdapter.SimpleFactory<ReadOnlyReservationInfoVM, ReadOnlyReservationInfoVH> FACTORY
            = new MappingAdapter.SimpleFactory<>(
            ReadOnlyReservationInfoVM.class, ReadOnlyReservationInfoVH::new, R.layout.tw_reservation_user_info_read_only);

    @BindView(R.id.tw_reservation_user_info_name) TextView nameLabel;
    @BindView(R.id.tw_reservation_user_info_phone) TextView phoneLabel;

    private ReadOnlyReservationInfoVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ReadOnlyReservationInfoVM model, PublishSubject<Object> clicks) {
        nameLabel.setText(model.getFullName());
        phoneLabel.setText(model.getPhoneNumber());
    }
}
