/*
 * Persists the contact details in a private SharedPreferences file and keeps an in-memory copy for
 * reads. The constructor loads the copy, saveUserInfo writes it to memory and to disk, and clear
 * resets both.
 */
package com.melvetix.android.trashwheel.preorder.reservation.info;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvetix.android.context.MelvetixApplication;

public class ReservationUserInfoStore {

    @Deprecated
    private static final String KEY_NAME = "name";
    private static final String KEY_FIRST_NAME = "first_name";
    private static final String KEY_LAST_NAME = "last_name";
    private static final String KEY_PHONE = "phone_number";
    private static final String KEY_REMEMBER_ME = "remember_me";

    private final SharedPreferences store;
    private ReservationUserInfo userInfo;

    public ReservationUserInfoStore() {
        store = MelvetixApplication.getInstance().getSharedPreferences("reservation_info", Context.MODE_PRIVATE);

        // If the deprecated single-name key is present, the whole file is wiped, so old data is
        // dropped rather than split into first and last names, and the loads below then fall back
        // to their defaults.
        if (store.contains(KEY_NAME)) {
            store.edit().clear().apply();
        }

        userInfo = ReservationUserInfo.builder()
                .setFirstName(store.getString(KEY_FIRST_NAME, ""))
                .setLastName(store.getString(KEY_LAST_NAME, ""))
                .setPhoneNumber(store.getString(KEY_PHONE, ""))
                .setRememberMe(store.getBoolean(KEY_REMEMBER_ME, false))
                .build();
    }

    /**
     * The in-memory copy changes at once. apply() writes to disk asynchronously, so getUserInfo
     * sees the new value before it is persisted.
     */
    public void saveUserInfo(ReservationUserInfo userInfo) {
        this.userInfo = userInfo;
        store.edit()
                .putString(KEY_FIRST_NAME, userInfo.getFirstName())
                .putString(KEY_LAST_NAME, userInfo.getLastName())
                .putString(KEY_PHONE, userInfo.getPhoneNumber())
                .putBoolean(KEY_REMEMBER_ME, userInfo.getRememberMe())
                .apply();
    }

    public ReservationUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Resets the memory copy to NONE, which matches what the constructor would load from the
     * now-empty file.
     */
    public void clear() {
        store.edit().clear().apply();
        userInfo = ReservationUserInfo.NONE;
    }
}
