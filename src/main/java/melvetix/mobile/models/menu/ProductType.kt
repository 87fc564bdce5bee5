package melvetix.mobile.models.menu

import melvetix.mobile.core.PLATFORM
import melvetix.mobile.core.Platform

/**
 * Whatever text is chosen gets its first letter title-cased.
 */
val ProductType.displayName
    get() =
        when (this) {
            ProductType.PREROLL -> "Pre-roll"
            // Only iOS relabels cartridges; other platforms show the raw value.
            ProductType.CARTRIDGE -> when (PLATFORM) {
                Platform.IOS -> "Handheld Concentrates"
                else -> value
            }
            else -> value
        }
        .replaceFirstChar { char ->
            if (char.isLowerCase()) char.titlecase() else char.toString()
        }
