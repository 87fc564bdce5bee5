package melvetix.android.core.location.v2

/**
 * False when there is no preferred location or it is not valid.
 */
val LocationServiceState.hasPreferredLocation: Boolean
    get() = preferredLocation?.isValid ?: false
