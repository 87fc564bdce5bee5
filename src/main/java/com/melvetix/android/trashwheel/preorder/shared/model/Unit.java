/*
 * Parcelable price option of a product: a size code, a display size, a price and a package size.
 * The builder defaults package size to 1. UNKNOWN_UNIT, with zero price and empty size strings, is
 * the sentinel Product uses when no price was added.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Unit implements Parcelable {
    public abstract String getSize();

    public abstract String getHumanReadableSize();

    public abstract double getPrice();

    public abstract double getPackageSize();

    /**
     * Product.hasValidUnit compares against this by value, so its field values define what counts
     * as no unit.
     */
    public static final Unit UNKNOWN_UNIT = Unit.builder()
            .setPrice(0)
            .setSize("")
            .setHumanReadableSize("")
            .build();

    public static Builder builder() {
        return new $AutoValue_Unit.Builder()
            .setPackageSize(1);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setSize(String size);

        public abstract Builder setHumanReadableSize(String humanReadableSize);

        public abstract Builder setPrice(double price);

        public abstract Builder setPackageSize(double packageSize);

        public abstract Unit build();
    }

}
