/*
 * Parcelable summary of a strain, attached to Product: id, slug, name, type, rating, rating count
 * and symbol. The builder accepts the strain type either as an enum or as a text label that it
 * maps to the enum. build() simply delegates to the generated autoBuild.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class StrainInfo implements Parcelable {
    public abstract long getId();

    public abstract String getSlug();

    public abstract String getName();

    public abstract StrainType getStrainType();

    public abstract Float getRating();

    public abstract Integer getRatingCount();

    public abstract String getSymbol();

    /**
     * Sentinel used as Product's default strain info, with id -1, empty strings, zero rating and
     * UNKNOWN type.
     */
    public static final StrainInfo NONE = StrainInfo.builder()
        .setId(-1)
        .setSlug("")
        .setName("")
        .setStrainType(StrainType.UNKNOWN)
        .setRating(0.0f)
        .setRatingCount(0)
        .setSymbol("")
        .build();

    public static Builder builder() {
        // Starts the type at UNKNOWN, so a builder that never sets a type still has one.
        return new $AutoValue_StrainInfo.Builder().setStrainType(StrainType.UNKNOWN);
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setId(long id);

        public abstract Builder setSlug(String slug);

        public abstract Builder setName(String name);

        public abstract Builder setStrainType(StrainType strainType);

        /**
         * Matches the three known labels without regard to case, so "INDICA" and "indica" both
         * give INDICA. Any other text gives UNKNOWN, and null throws NullPointerException at
         * equalsIgnoreCase. The parsed value is then passed to the enum setter, which is what the
         * built object reads.
         */
        public Builder setStrainType(String strainType) {
            if (strainType.equalsIgnoreCase("hybrid"))
                this.strainType = StrainType.HYBRID;
            else if (strainType.equalsIgnoreCase("indica"))
                this.strainType = StrainType.INDICA;
            else if (strainType.equalsIgnoreCase("sativa"))
                this.strainType = StrainType.SATIVA;
            else
                this.strainType = StrainType.UNKNOWN;

            setStrainType(this.strainType);
            return this;
        }

        /**
         * Holds the last parsed type; only the call to the enum setter decides the value that gets
         * built.
         */
        private StrainType strainType = StrainType.UNKNOWN;

        abstract StrainInfo autoBuild();

        public abstract Builder setRating(Float rating);

        public abstract Builder setRatingCount(Integer ratingCount);

        public abstract Builder setSymbol(String symbol);

        public StrainInfo build() {
            return autoBuild();
        }
    }
}
