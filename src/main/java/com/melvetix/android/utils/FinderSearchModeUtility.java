/*
 * Enums whose toString returns a lowercase wire name rather than the constant name. PremiumRank
 * can also match a rank string regardless of its case.
 */
package com.melvetix.android.utils;

public class FinderSearchModeUtility {

    public enum PremiumLocationType {
        /**
         * classic carries a null name, so its toString returns null.
         */
        classic(null),
        city("city"),
        zipCode("zipcode");

        private final String name;

        PremiumLocationType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public enum PremiumRank {
        diamond("diamond"),
        platinum("platinum"),
        gold("gold");

        private final String name;

        PremiumRank(String name) {
            this.name = name;
        }

        public boolean equalsRank(String rank) {
            // Only the argument is lowercased, so "GOLD" matches gold, and a null rank gives
            // false.
            return rank != null && this.name.equals(rank.toLowerCase());
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

}
