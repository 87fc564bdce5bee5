/*
 * Defines the sink that receives LogEvents and sets or removes user properties keyed by
 * UserPropertyKey.
 */
package melvetix.android.core.reporting.analytics

@Deprecated("use melvetix.mobile.logging.LifecycleAware.Subscriber instead")
interface LoggingFramework {

    fun logEvent(event: LogEvent)

    fun setUserProperty(key: UserPropertyKey, value: String)

    fun removeUserProperty(key: UserPropertyKey)
}
