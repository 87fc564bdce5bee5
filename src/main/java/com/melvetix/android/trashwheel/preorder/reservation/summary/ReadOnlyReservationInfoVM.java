/*
 * Read-only list row model for reservation user info; it delegates name and phone formatting to
 * ReservationInfoVM.
 */
package com.melvetix.android.trashwheel.preorder.reservation.summary;

import com.melvetix.android.trashwheel.preorder.reservation.info.ReservationInfoVM;
import com.melvetix.android.trashwheel.preorder.reservation.info.ReservationUserInfo;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

public class ReadOnlyReservationInfoVM implements MappingAdapter.MappingModel<ReadOnlyReservationInfoVM> {
    private final ReservationInfoVM delegate;

    public ReadOnlyReservationInfoVM(ReservationUserInfo userInfo) {
        delegate = new ReservationInfoVM(userInfo);
    }

    public String getFullName() {
        return delegate.getFullName();
    }

    public String getPhoneNumber() {
        return delegate.getPhoneNumber();
    }

    @Override
    public boolean areItemsTheSame(ReadOnlyReservationInfoVM other) {
        // Identity and content both come down to equal user info. Any change in user info
        // therefore makes the diff see a different item rather than an updated one.
        return delegate.getUserInfo().equals(other.delegate.getUserInfo());
    }

    @Override
    public boolean areContentsTheSame(ReadOnlyReservationInfoVM other) {
        return delegate.getUserInfo().equals(other.delegate.getUserInfo());
    }
}
