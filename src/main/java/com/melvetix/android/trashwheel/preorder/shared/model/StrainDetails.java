/*
 * Immutable detail record for a strain: name, rating, review count, symbol, description, type and
 * four lists of scored attributes (flavors, effects, medical and negative). The builder starts all
 * four lists empty. Each list can be set whole or grown one entry at a time through the add
 * methods, which go through the generated per-list builders. NONE supplies an empty or zero value
 * for every field.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import com.google.auto.value.AutoValue;
import com.melvetix.android.trashwheel.common.ImmutableList;

@AutoValue
public abstract class StrainDetails {
    public abstract String getName();

    public abstract Float getRating();

    public abstract Integer getReviewCount();

    public abstract String getSymbol();

    public abstract String getDescription();

    public abstract ImmutableList<StrainAttribute> getFlavors();

    public abstract ImmutableList<StrainAttribute> getEffects();

    public abstract ImmutableList<StrainAttribute> getMedicalAttributes();

    public abstract ImmutableList<StrainAttribute> getNegativeAttributes();

    public abstract StrainType getStrainType();

    /**
     * Sentinel with every field filled, so code that reads NONE never meets a null string or list
     * and gets StrainType.UNKNOWN as the type.
     */
    public static StrainDetails NONE = StrainDetails.builder()
            .setName("")
            .setDescription("")
            .setRating(0.0f)
            .setReviewCount(0)
            .setSymbol("")
            .setFlavors(ImmutableList.<StrainAttribute>empty())
            .setEffects(ImmutableList.<StrainAttribute>empty())
            .setMedicalAttributes(ImmutableList.<StrainAttribute>empty())
            .setNegativeAttributes(ImmutableList.<StrainAttribute>empty())
            .setStrainType(StrainType.UNKNOWN)
            .build();

    /**
     * Only the four attribute lists get defaults here; the caller supplies the other properties.
     */
    public static Builder builder() {
        return new AutoValue_StrainDetails.Builder()
            .setFlavors(ImmutableList.<StrainAttribute>empty())
            .setEffects(ImmutableList.<StrainAttribute>empty())
            .setMedicalAttributes(ImmutableList.<StrainAttribute>empty())
            .setNegativeAttributes(ImmutableList.<StrainAttribute>empty());
    }

    public abstract StrainDetails.Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setName(String name);

        public abstract Builder setRating(Float rating);

        public abstract Builder setReviewCount(Integer reviewCount);

        public abstract Builder setSymbol(String symbol);

        public abstract Builder setDescription(String description);

        public abstract Builder setFlavors(ImmutableList<StrainAttribute> flavors);

        public abstract Builder setEffects(ImmutableList<StrainAttribute> effects);

        public abstract Builder setMedicalAttributes(ImmutableList<StrainAttribute> medicalAttributes);

        public abstract Builder setNegativeAttributes(ImmutableList<StrainAttribute> medicalAttributes);

        /**
         * Generated per-list builders that back the add methods. They are package-private, so
         * outside code appends only through addFlavor and the other add methods.
         */
        abstract ImmutableList.Builder<StrainAttribute> flavorsBuilder();

        abstract ImmutableList.Builder<StrainAttribute> effectsBuilder();

        abstract ImmutableList.Builder<StrainAttribute> medicalAttributesBuilder();

        abstract ImmutableList.Builder<StrainAttribute> negativeAttributesBuilder();

        public abstract Builder setStrainType(StrainType strainType);

        public abstract StrainDetails build();

        /**
         * Each add method appends to its own list and returns this for chaining. For example,
         * addFlavor(a).addEffect(b) leaves one flavor and one effect.
         */
        public Builder addFlavor(StrainAttribute flavor) {
            flavorsBuilder().add(flavor);
            return this;
        }

        public Builder addEffect(StrainAttribute effect) {
            effectsBuilder().add(effect);
            return this;
        }

        public Builder addMedicalAttribute(StrainAttribute attribute) {
            medicalAttributesBuilder().add(attribute);
            return this;
        }

        public Builder addNegativeAttribute(StrainAttribute attribute) {
            negativeAttributesBuilder().add(attribute);
            return this;
        }
    }
}
