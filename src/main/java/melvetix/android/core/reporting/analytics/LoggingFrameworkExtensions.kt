/*
 * Extension helpers for LoggingFramework that wrap a bare event name in a LogEvent and map a
 * nullable location or email onto user properties.
 */
@file:JvmName("LoggingFrameworkKt")

package melvetix.android.core.reporting.analytics

import melvetix.android.core.model.location.Location

fun LoggingFramework.logEvent(eventName: String) {
    logEvent(LogEvent.create(eventName))
}

fun LoggingFramework.setLocation(location: Location?) {
    // A non-null location sets region from the state's short name, plus city and zip; null removes
    // all three keys.
    location?.let {
        setUserProperty(UserPropertyKey.REGION, it.state.shortName)
        setUserProperty(UserPropertyKey.LOCALITY, it.city)
        setUserProperty(UserPropertyKey.ZIP_CODE, it.zip)
    } ?: run {
        removeUserProperty(UserPropertyKey.REGION)
        removeUserProperty(UserPropertyKey.LOCALITY)
        removeUserProperty(UserPropertyKey.ZIP_CODE)
    }
}

fun LoggingFramework.setUserEmail(email: String?) {
    email?.let {
        setUserProperty(UserPropertyKey.EMAIL, it)
    } ?: run {
        removeUserProperty(UserPropertyKey.EMAIL)
    }
}
