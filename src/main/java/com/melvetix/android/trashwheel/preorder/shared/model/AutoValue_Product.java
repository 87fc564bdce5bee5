/*
 * Makes a product value parcelable so it can be passed through Android Parcels. writeToParcel()
 * writes each property in a fixed order, and CREATOR.createFromParcel() reads them back in exactly
 * that order into the constructor, which passes everything to $AutoValue_Product. Adding, removing
 * or reordering a property therefore means changing both sides together. Optional values are
 * preceded by an int flag.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Product extends $AutoValue_Product {

    /**
     * The read order must mirror writeToParcel(). A flag of 0 means a value follows and any other
     * flag means null, and preorderEnabled is true only when its int is 1. The category is rebuilt
     * from its enum name, so valueOf() throws IllegalArgumentException for a name that is not a
     * constant.
     */
    public static final Parcelable.Creator<AutoValue_Product> CREATOR = new Parcelable.Creator<AutoValue_Product>() {
        @Override
        public AutoValue_Product createFromParcel(Parcel in) {
            return new AutoValue_Product(
                in.readLong(),
                in.readString(),
                in.readString(),
                in.readArrayList(Product.class.getClassLoader()),
                (Unit) in.readParcelable(Product.class.getClassLoader()),
                in.readString(),
                in.readString(),
                in.readInt() == 1,
                in.readInt() == 0 ? in.readString() : null,
                (StrainInfo) in.readParcelable(Product.class.getClassLoader()),
                in.readInt() == 0 ? in.readDouble() : null,
                in.readInt() == 0 ? in.readDouble() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readDouble() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readDouble() : null,
                ProductCategory.valueOf(in.readString()),
                in.readInt()
            );
        }

        @Override
        public AutoValue_Product[] newArray(int size) {
            return new AutoValue_Product[size];
        }
    };

    AutoValue_Product(
        long id,
        String name,
        String brand,
        List<Unit> units,
        Unit lowestUnit,
        String type,
        String image,
        boolean preorderEnabled,
        String description,
        StrainInfo strainInfo,
        Double tHCContent,
        Double cBDContent,
        String tHCUnit,
        Double tHCPips,
        String cBDUnit,
        Double cBDPips,
        ProductCategory category,
        int sortOrder
    ) {
        super(id, name, brand, units, lowestUnit, type, image, preorderEnabled, description, strainInfo, tHCContent, cBDContent, tHCUnit, tHCPips, cBDUnit, cBDPips, category, sortOrder);
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(getId());
        out.writeString(getName());
        out.writeString(getBrand());
        out.writeList(getUnits());
        out.writeParcelable(getLowestUnit(), flags);
        out.writeString(getType());
        out.writeString(getImage());
        // The boolean is written as 1 or 0, because the reader compares the int with 1.
        out.writeInt(isPreorderEnabled() ? 1 : 0);

        // Each nullable value gets a marker first: 1 for null with nothing after it, or 0 followed
        // by the value. The marker tells the reader whether a value follows.
        if (getDescription() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getDescription());
        }

        // writeParcelable writes a null StrainInfo on its own terms, so this value needs no
        // marker.
        out.writeParcelable(getStrainInfo(), flags);

        if (getTHCContent() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeDouble(getTHCContent());
        }

        if (getCBDContent() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeDouble(getCBDContent());
        }

        if (getTHCUnit() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getTHCUnit());
        }

        if (getTHCPips() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeDouble(getTHCPips());
        }

        if (getCBDUnit() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getCBDUnit());
        }

        if (getCBDPips() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeDouble(getCBDPips());
        }

        // The category is written as its enum constant name, which valueOf() matches on read.
        out.writeString(getCategory().name());
        out.writeInt(getSortOrder());
    }

}
