/*
 * Handles two kinds of broadcast: geofence transitions from Play Services, and the delete intent
 * of the notifications it posts itself. Each call first injects lazy dependencies from the
 * application scope. A broadcast carrying the "cancelled" extra only clears the store's flag for
 * that slug. Otherwise the geofencing event is parsed. On enter, each geofence the store allows
 * gets a notification that opens the dispensary menu. Otherwise the code cancels a notification
 * the store still reports as showing. Notification ids and delete request codes both come from
 * slug.hashCode(), so each slug has at most one notification.
 */
package melvetix.android.geofence

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

import melvetix.android.core.ResourceProvider
import melvetix.android.core.config.subconfig.OtherConfig
import melvetix.android.nav.Navigator
import melvetix.android.nav.extensions.createDispensaryMenuIntent

import timber.log.Timber

import toothpick.Lazy
import toothpick.Toothpick

class GeofenceEventReceiver : BroadcastReceiver() {

    lateinit var otherConfig: Lazy<OtherConfig>

    lateinit var geofenceLogging: Lazy<GeofenceLogging>

    lateinit var notificationManager: Lazy<NotificationManager>

    lateinit var navigator: Lazy<Navigator>

    lateinit var geofenceNotificationStore: Lazy<GeofenceStore>

    lateinit var resourceProvider: Lazy<ResourceProvider>

    override fun onReceive(context: Context, intent: Intent) {
        // The system creates receivers directly, so the lateinit Lazy fields are empty until this
        // runs; reading any of them first would throw UninitializedPropertyAccessException.
        Toothpick.inject(this, Toothpick.openScope(context.applicationContext))

        handleGeofenceNotifications(context, intent)
    }

    private fun handleGeofenceNotifications(context: Context, intent: Intent) {
        // The notification was dismissed by the user
        if (intent.hasExtra("cancelled")) {
            val slug = intent.extras.getString("dispensary_slug")

            // A dismissal is logged and cleared only while the store still considers the slug
            // showing, that is, its flag is set and shouldShowNotification is false.
            if (geofenceNotificationStore.get().isShowingNotificationSlug(slug)) {
                geofenceLogging.get().logGeofenceNotificationCanceled(slug)

                geofenceNotificationStore.get().removeNotificationSlug(slug)
            }

            return
        }


        // Everything past this point is the transition path, because dismissal broadcasts return
        // above.
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        if (geofencingEvent.hasError()) {
            Timber.e("Error: ${geofencingEvent.errorCode}")
            geofenceLogging.get().logGeofencesTriggerError(geofencingEvent.errorCode)
            return
        }

        val geofenceTransition = geofencingEvent.geofenceTransition

        // Any other transition, such as dwell, is ignored.
        if (geofenceTransition != Geofence.GEOFENCE_TRANSITION_ENTER && geofenceTransition != Geofence.GEOFENCE_TRANSITION_EXIT) {
            return
        }

        // Each request id holds the dispensary slug and its display name
        val triggeredGeofences = geofencingEvent.triggeringGeofences.map {
            // A request id like "green-leaf|Green Leaf" yields the pair ("green-leaf", "Green
            // Leaf").
            val parts = it.requestId.split("|")
            parts[0] to parts[1]
        }

        for ((slug, displayName) in triggeredGeofences) {
            // The else branch runs for every exit, and also for an enter that the store refuses.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER && geofenceNotificationStore.get().shouldShowNotification(slug)) {
                val nav = createDispensaryMenuIntent(navigator.get(), slug)
                nav.putExtra("is_from_geolocation", true)
                nav.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                // This intent comes back to this same receiver, where the "cancelled" extra sends
                // it down the dismissal branch.
                val cancelIntent = Intent(context, GeofenceEventReceiver::class.java)
                cancelIntent.putExtra("cancelled", true)
                cancelIntent.putExtra("dispensary_slug", slug)

                // The delete PendingIntent uses slug.hashCode() as its request code, so each slug
                // keeps its own intent, and FLAG_UPDATE_CURRENT refreshes its extras.
                val builder = NotificationCompat.Builder(context, otherConfig.get().geofenceNotificationChannel)
                                .setSmallIcon(R.drawable.ic_melvetix_geofence_noti)
                                .setContentTitle(resourceProvider.get().getString(R.string.geofence_pickup_title))
                                .setContentText(resourceProvider.get().getString(R.string.geofence_pickup_text, displayName))
                                .setAutoCancel(true)
                                .setDeleteIntent(PendingIntent.getBroadcast(context, slug.hashCode(), cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                                .setContentIntent(PendingIntent.getActivity(context, 0, nav, 0))

                // From API 26, notifications need an existing channel; creating a channel that
                // already exists changes nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(otherConfig.get().geofenceNotificationChannel, context.getString(R.string.geofence_notification_desc), NotificationManager.IMPORTANCE_DEFAULT)
                    notificationManager.get().createNotificationChannel(channel)
                }

                // The same id is used by cancel below, so leaving a geofence removes exactly this
                // notification.
                notificationManager.get().notify(slug.hashCode(), builder.build())

                geofenceLogging.get().logGeofenceNotificationImpression(slug)

                // Recording after notify sets the last-shown time and raises the count, and both
                // of these gate later calls to shouldShowNotification.
                geofenceNotificationStore.get().addNotificationSlug(slug)
            } else if (geofenceNotificationStore.get().isShowingNotificationSlug(slug)) {
                geofenceLogging.get().logGeofenceNotificationCanceledByLeaving(slug)
                notificationManager.get().cancel(slug.hashCode())
            }
        }

    }

}
