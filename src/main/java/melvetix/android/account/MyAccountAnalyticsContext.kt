package melvetix.android.account

/**
 * Changing any value here changes what analytics logs receive.
 */
internal const val SUBSCREEN_REVIEWS = "reviews"

internal const val TARGET_REVIEW = "review"
internal const val TARGET_LOCATION = "location"

internal const val KEY_SLUG = "slug"
internal const val KEY_ID = "id"
