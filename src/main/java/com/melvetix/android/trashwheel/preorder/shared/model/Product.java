/*
 * Parcelable product value holding identity, prices, THC/CBD figures, brand, category and strain
 * info. Prices are not set as a list directly. Callers feed units one at a time through
 * Builder.addPrice, which records every unit and remembers the cheapest. The custom build() then
 * writes that list and the cheapest unit into the generated builder before handing off to
 * autoBuild. NONE and Unit.UNKNOWN_UNIT act as sentinels in place of null.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@AutoValue
public abstract class Product implements Parcelable {
    public static final String UNIT_MG = "mg";
    public static final String UNIT_PERCENT = "percent";
    /**
     * Id that NONE uses to mark the absence of a real product.
     */
    public static final int NO_PRODUCT_ID = -1;

    public static final Set<String> THC_CBD_TYPES = new HashSet<>(Arrays.asList("flower", "concentrate", "preroll", "edible"));

    /**
     * Sentinel that Menu.findProduct returns when nothing matches. Its units and lowest unit end
     * up as an empty list and Unit.UNKNOWN_UNIT, because build() overwrites whatever values this
     * chain sets.
     */
    public static Product NONE = Product.builder()
        .setId(NO_PRODUCT_ID)
        .setName("")
        .setUnits(Collections.<Unit>emptyList())
        .setLowestUnit(Unit.UNKNOWN_UNIT)
        .setType("")
        .setImage("")
        .setDescription("")
        .setPreorderEnabled(false)
        .setCategory(ProductCategory.UNKNOWN)
        .setSortOrder(0)
        .build();

    public abstract long getId();

    public abstract String getName();

    public abstract List<Unit> getUnits();

    public abstract Unit getLowestUnit();

    public abstract String getType();

    public abstract String getImage();

    public abstract String getDescription();

    public abstract boolean isPreorderEnabled();

    public abstract Double getTHCPips();

    public abstract Double getTHCContent();

    public abstract String getTHCUnit();

    public abstract Double getCBDPips();

    public abstract Double getCBDContent();

    public abstract String getCBDUnit();

    public abstract String getBrand();

    public abstract ProductCategory getCategory();

    public abstract int getSortOrder();

    public abstract StrainInfo getStrainInfo();

    /**
     * Defaults strain info to StrainInfo.NONE and brand to an empty string, so products without
     * strain or brand data still build.
     */
    public static Builder builder() {
        return new $AutoValue_Product.Builder()
                .setStrainInfo(StrainInfo.NONE)
                .setBrand("");
    }

    /**
     * Compares by value against UNKNOWN_UNIT, so it returns false whenever no price was added. A
     * real unit with price 0, empty size strings and package size 1 also compares equal and counts
     * as invalid.
     */
    public boolean hasValidUnit() {
        return !Unit.UNKNOWN_UNIT.equals(getLowestUnit());
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setId(long id);

        public abstract Builder setName(String name);

        /**
         * Package-private because build() always supplies the units collected by addPrice.
         */
        abstract Builder setUnits(List<Unit> units);

        public abstract Builder setLowestUnit(Unit lowestUnit);

        public abstract Builder setType(String type);

        public abstract Builder setImage(String image);

        public abstract Builder setDescription(String description);

        public abstract Builder setPreorderEnabled(boolean preorderEnabled);

        public abstract Builder setTHCPips(Double thcPips);

        public abstract Builder setTHCContent(Double thcContent);

        public abstract Builder setTHCUnit(String thcUnit);

        public abstract Builder setCBDUnit(String cbdUnit);

        public abstract Builder setCBDPips(Double cbdPips);

        public abstract Builder setCBDContent(Double cbdContent);

        public abstract Builder setBrand(String brand);

        public abstract Builder setCategory(ProductCategory category);

        public abstract Builder setSortOrder(int sortOrder);

        abstract Builder setStrainInfo(StrainInfo strainInfo);

        public abstract StrainInfo.Builder strainInfoBuilder();

        /**
         * Accumulation state local to the builder and read by build(); one builder instance
         * collects the prices of one product.
         */
        private List<Unit> units = new ArrayList<>();
        private Unit lowestUnit = null;

        /**
         * Appends the unit and keeps it as the lowest when it is the first unit or strictly
         * cheaper, so ties keep the earlier unit. Example: prices 10.0, 5.0, 5.0 leave the first
         * 5.0 unit as the lowest and all three in units.
         */
        public Builder addPrice(Unit unit) {
            units.add(unit);
            if (lowestUnit == null || unit.getPrice() < lowestUnit.getPrice()) {
                lowestUnit = unit;
            }

            return this;
        }

        /**
         * Wraps the accumulated list as unmodifiable and falls back to UNKNOWN_UNIT when addPrice
         * was never called, so any value passed to setLowestUnit is replaced here.
         */
        public Product build() {
            setUnits(Collections.unmodifiableList(units));
            if (lowestUnit != null) {
                setLowestUnit(lowestUnit);
            } else {
                setLowestUnit(Unit.UNKNOWN_UNIT);
            }

            return autoBuild();
        }

        abstract Product autoBuild();
    }
}
