/*
 * Describes the filter bottom sheet as an abstract value whose concrete class and builder are
 * AutoValue_BottomSheetFilterModel; builder() presets a hidden sheet with no active filter, so it
 * can be built without setting anything.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.google.auto.value.AutoValue;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;

@AutoValue
public abstract class BottomSheetFilterModel {

    public abstract boolean isVisible();

    public abstract ProductFilter getActiveFilter();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoValue_BottomSheetFilterModel.Builder()
                .setVisible(false)
                .setActiveFilter(null);
    }

    public static abstract class Builder {
        public abstract Builder setVisible(boolean visible);

        public abstract Builder setActiveFilter(ProductFilter activeFilter);

        public abstract BottomSheetFilterModel build();
    }
}
