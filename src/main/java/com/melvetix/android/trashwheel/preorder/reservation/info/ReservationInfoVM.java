/*
 * Exposes a ReservationUserInfo to the view, passing its fields through and adding a joined full
 * name.
 */
package com.melvetix.android.trashwheel.preorder.reservation.info;

public class ReservationInfoVM {

    private final ReservationUserInfo userInfo;

    public ReservationInfoVM(ReservationUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getFirstName() {
        return userInfo.getFirstName();
    }

    public String getLastName() {
        return userInfo.getLastName();
    }

    /**
     * Joins the names with a single space and no trimming, so an empty first name gives a leading
     * space, and two empty names give " ".
     */
    public String getFullName() {
        return getFirstName() + " " + getLastName();
    }

    public String getPhoneNumber() {
        return userInfo.getPhoneNumber();
    }

    public boolean rememberMe() {
        return userInfo.getRememberMe();
    }

    public ReservationUserInfo getUserInfo() {
        return userInfo;
    }
}
