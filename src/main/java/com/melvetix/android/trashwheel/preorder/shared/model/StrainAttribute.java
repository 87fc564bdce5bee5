/*
 * Named score value, such as one flavor or effect of a strain, with a comparator that orders by
 * score.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class StrainAttribute {
    public abstract String getName();

    public abstract Float getScore();

    /**
     * Reverses the arguments so that higher scores sort first: scores 0.2 and 0.9 sort as 0.9,
     * then 0.2. A null score throws NullPointerException.
     */
    public static int compareScoreDescending(StrainAttribute a, StrainAttribute b) {
        return b.getScore().compareTo(a.getScore());
    }

    public static Builder builder() {
        return new AutoValue_StrainAttribute.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setName(String name);

        public abstract Builder setScore(Float score);

        public abstract StrainAttribute build();
    }
}
