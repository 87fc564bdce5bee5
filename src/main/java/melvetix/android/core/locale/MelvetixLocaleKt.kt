package melvetix.android.core.locale

/**
 * Multipliers that convert a distance in meters to the locale's distance unit.
 */
internal const val KM_PER_METER = 0.001f
/**
 * For example, 1609 m × 0.000621371 ≈ 1.0 mi.
 */
internal const val MILES_PER_METER = 0.000621371f
internal const val MILES_FORMAT = "%s mi"
internal const val KM_FORMAT = "%s km"
internal const val CURRENCY_SYMBOL_DOLLAR = "$"
