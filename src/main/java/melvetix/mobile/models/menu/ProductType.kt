/*
 * Lists product categories by their lowercase string value and parses raw strings
 * case-insensitively, returning null for unknown ones. It also derives a display name, where
 * pre-rolls get a hyphenated label and cartridges get a different label on iOS.
 */
package melvetix.mobile.models.menu

import melvetix.mobile.core.PLATFORM
import melvetix.mobile.core.Platform

enum class ProductType(val value: String) {
    FLOWER("flower"),
    CONCENTRATE("concentrate"),
    EDIBLE("edible"),
    PREROLL("preroll"),
    CARTRIDGE("cartridge"),
    TOPICAL("topical"),
    CLONE("clone"),
    SEEDS("seeds"),
    ACCESSORY("accessory"),
    OTHER("other");

    companion object {
        /**
         * Case-insensitive match on value; unknown strings return null.
         */
        fun parse(rawValue: String): ProductType? {
            return entries.find { it.value.equals(rawValue, ignoreCase = true) }
        }
    }
}

/**
 * The when picks the raw text, and its first letter is capitalised afterwards, so FLOWER shows as
 * "Flower".
 */
val ProductType.displayName
    get() =
        when (this) {
            ProductType.PREROLL -> "Pre-roll"
            ProductType.CARTRIDGE -> when (PLATFORM) {
                Platform.IOS -> "Handheld Concentrates"
                else -> value
            }
            else -> value
        }
        .replaceFirstChar { char ->
            if (char.isLowerCase()) char.titlecase() else char.toString()
        }
