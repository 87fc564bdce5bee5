package melvetix.android.core.location.v2

/**
 * False when there is no preferred location or it fails isValid().
 */
val LocationServiceState.hasPreferredLocation: Boolean
    get() = preferredLocation?.isValid() ?: false
