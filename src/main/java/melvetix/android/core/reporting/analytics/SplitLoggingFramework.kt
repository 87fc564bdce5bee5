package melvetix.android.core.reporting.analytics

import melvetix.android.core.config.remoteconfig.MelvetixSplitClient

/**
 * Sends every logged event to Split, with the "android_" prefix on the event name.
 * User properties are not sent.
 */
class SplitLoggingFramework constructor(
    private val splitClient: MelvetixSplitClient,
) : LoggingFramework {

    override fun logEvent(event: LogEvent) {
        // For example, an event named "search" is tracked as "android_search", with event.data
        // sent alongside it.
        splitClient.track("android_${event.event}", event.data.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
    }

    override fun setUserProperty(key: UserPropertyKey, value: String) {
        // not needed for this implementation
    }

    override fun removeUserProperty(key: UserPropertyKey) {
        // not needed for this implementation
    }
}
