/*
 * Immutable AutoValue snapshot of the nearby-pickup screen: the load state, the dispensaries found
 * and an optional error. Changes are made by copying through toBuilder, as UpdateNearbyAction
 * does.
 */
package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

@AutoValue
public abstract class NearbyPickupState {
    public abstract LoadState getNearbyPickupLoadState();

    public abstract ImmutableList<Dispensary> getNearbyPickupDispensaries();

    /**
     * Null when no error has been recorded, since builder() leaves it unset.
     */
    @Nullable
    public abstract Throwable getNearbyPickupError();

    /**
     * Presets INIT and an empty list because AutoValue's build() rejects unset non-nullable
     * properties; only the error may be left unset.
     */
    public static Builder builder() {
        return new AutoValue_NearbyPickupState.Builder()
                .setNearbyPickupDispensaries(ImmutableList.empty())
                .setNearbyPickupLoadState(LoadState.INIT);
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setNearbyPickupLoadState(LoadState value);

        public abstract Builder setNearbyPickupDispensaries(ImmutableList<Dispensary> value);

        public abstract Builder setNearbyPickupError(Throwable value);

        public abstract NearbyPickupState build();
    }
}
