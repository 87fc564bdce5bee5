package melvetix.android.core.model.block

/**
 * Sentinel meaning no rating, used in place of a nullable value.
 */
const val NO_RATING = -1.0
