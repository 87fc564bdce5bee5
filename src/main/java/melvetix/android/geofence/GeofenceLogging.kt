/*
 * Wraps LoggingFramework with one method per geofence analytics event. Each method builds a
 * LogEvent with a fixed name and passes it on. Every event except add success carries exactly one
 * extra key: message, error_code or dispensary_slug.
 */
package melvetix.android.geofence

import javax.inject.Singleton

import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework

@Singleton
class GeofenceLogging(
        private val loggingFramework: LoggingFramework
) {
    fun logGeofencesAddSuccess() {
        loggingFramework.logEvent(LogEvent("geofences_add_success"))
    }

    fun logGeofencesAddFailed(errorMessage: String) {
        loggingFramework.logEvent(LogEvent("geofences_add_fail")
                .put("message", errorMessage)
        )
    }

    /**
     * The code here is the GeofencingEvent error code, passed through unchanged.
     */
    fun logGeofencesTriggerError(errorCode: Int) {
        loggingFramework.logEvent(LogEvent("geofences_trigger_fail")
                .put("error_code", errorCode)
        )
    }

    fun logGeofenceNotificationImpression(dispensarySlug: String) {
        loggingFramework.logEvent(LogEvent("geofence_noti_impression")
                .put("dispensary_slug", dispensarySlug))
    }

    fun logGeofenceNotificationTapped(dispensarySlug: String) {
        loggingFramework.logEvent(LogEvent("geofence_noti_tapped")
                .put("dispensary_slug", dispensarySlug)
        )
    }

    /**
     * Sent when the user dismisses the notification, through the delete intent.
     */
    fun logGeofenceNotificationCanceled(dispensarySlug: String) {
        loggingFramework.logEvent(LogEvent("geofence_noti_canceled")
                .put("dispensary_slug", dispensarySlug)
        )
    }

    /**
     * Sent when the receiver cancels a notification that is still showing, on exit or on a refused
     * enter, as distinct from a user dismissal.
     */
    fun logGeofenceNotificationCanceledByLeaving(dispensarySlug: String) {
        loggingFramework.logEvent(LogEvent("geofence_noti_left")
                .put("dispensary_slug", dispensarySlug)
        )
    }
}
