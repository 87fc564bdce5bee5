/*
 * Forwards user properties to OneSignal as tags keyed by each property key's string value, and
 * ignores events, so only property changes reach it.
 */
package melvetix.android.core.reporting.analytics

import melvetix.android.core.onesignal.MelvetixOneSignal

class OneSignalLoggingFramework(
    private val onesignal: MelvetixOneSignal
) : LoggingFramework {
    override fun setUserProperty(key: UserPropertyKey, value: String) {
        onesignal.sendTag(key.value, value)
    }

    override fun removeUserProperty(key: UserPropertyKey) {
        onesignal.deleteTag(key.value)
    }

    override fun logEvent(event: LogEvent) {
        // no-op
    }
}
