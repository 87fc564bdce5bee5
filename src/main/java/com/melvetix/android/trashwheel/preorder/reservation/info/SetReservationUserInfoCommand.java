/*
 * A bag-store command that replaces only the user info in MyBagState. The presenter dispatches its
 * actions on continue, and the user-info change then re-renders the form.
 */
package com.melvetix.android.trashwheel.preorder.reservation.info;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;

public class SetReservationUserInfoCommand extends SingleActionCommand<MyBagState> {

    private final ReservationUserInfo userInfo;

    public SetReservationUserInfoCommand(ReservationUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public MyBagState newState(MyBagState state) {
        return state.toBuilder().setUserInfo(userInfo).build();
    }
}
