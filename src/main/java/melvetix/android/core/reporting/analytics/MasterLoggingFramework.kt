/*
 * Fans each analytics event out to a list of logging frameworks, after stamping it with the id,
 * launch type and session id held in stores resolved from the application's Toothpick scope.
 */
package melvetix.android.core.reporting.analytics

import android.app.Application

import melvetix.android.core.MelvetixIdStore

import toothpick.Lazy
import toothpick.Toothpick

class MasterLoggingFramework(
    application: Application,
    private val frameworks: List<LoggingFramework>
) : LoggingFramework {

    /**
     * Lazy defers getting each store until the first logged event asks for it.
     */
    private val melvetixIdStore: Lazy<MelvetixIdStore> =
        Toothpick.openScope(application).getLazy(MelvetixIdStore::class.java)

    private val launchTypeStore: Lazy<LaunchTypeStore> =
        Toothpick.openScope(application).getLazy(LaunchTypeStore::class.java)

    private val sessionIdStore: Lazy<SessionIdStore> =
        Toothpick.openScope(application).getLazy(SessionIdStore::class.java)

    override fun logEvent(event: LogEvent) {
        event.addExtra("x_melvetix_id", melvetixIdStore.get().getMelvetixId())
        event.addExtra("x_launch_type", launchTypeStore.get().launchString())
        event.addExtra("x_session_id", sessionIdStore.get().getSessionId())

        // The extras are added before this loop, so every framework gets the same stamped event,
        // in list order.
        for (framework in frameworks) {
            framework.logEvent(event)
        }
    }
}
