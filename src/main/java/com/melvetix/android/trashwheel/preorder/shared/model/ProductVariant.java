/*
 * Parcelable line-item value that pairs a product with one chosen unit and a quantity; Reservation
 * uses it as its item type.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProductVariant implements Parcelable {
    public static final long NO_PRODUCT_VARIANT_ID = -1;

    public abstract long getId();

    public abstract Product getProduct();

    public abstract Unit getUnit();

    public abstract int getQuantity();

    /**
     * Defaults the id to NO_PRODUCT_VARIANT_ID, so variants built without an id carry -1.
     * toBuilder starts from an existing variant, for example to change only its quantity.
     */
    public static Builder builder() {
        return new $AutoValue_ProductVariant.Builder()
            .setId(NO_PRODUCT_VARIANT_ID);
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setId(long id);

        public abstract Builder setProduct(Product product);

        public abstract Builder setUnit(Unit unit);

        public abstract Builder setQuantity(int quantity);

        public abstract ProductVariant build();
    }
}
