/*
 * An immutable AutoValue record of the reservation contact details, shared by the bag state, the
 * view model and the preferences store. Its builder starts from empty strings and false, so
 * build() succeeds even when no setter is called.
 */
package com.melvetix.android.trashwheel.preorder.reservation.info;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ReservationUserInfo {

    public abstract String getFirstName();
    public abstract String getLastName();
    public abstract String getPhoneNumber();
    public abstract Boolean getRememberMe();

    public abstract Builder toBuilder();

    /**
     * The all-default instance (empty names and phone, rememberMe false), which
     * ReservationUserInfoStore.clear uses as its reset value.
     */
    public static ReservationUserInfo NONE = ReservationUserInfo.builder().build();


    /**
     * Prefills every property, because an AutoValue builder throws on build() when a required
     * property was never set. Callers override only the fields they know.
     */
    public static Builder builder() {
        return new AutoValue_ReservationUserInfo.Builder()
                .setFirstName("")
                .setLastName("")
                .setPhoneNumber("")
                .setRememberMe(false);
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder setFirstName(@Nullable String firstName);
        public abstract Builder setLastName(@Nullable String lastName);
        public abstract Builder setPhoneNumber(@Nullable String phoneNumber);
        public abstract Builder setRememberMe(Boolean rememberMe);

        public abstract ReservationUserInfo build();
    }
}
