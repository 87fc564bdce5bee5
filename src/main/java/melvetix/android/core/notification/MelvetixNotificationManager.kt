/*
 * Declares the app's notification operations: permission status, channel setup, building
 * notifications for the general channel, posting them by id, and a show-or-skip check on incoming
 * data.
 */
package melvetix.android.core.notification

import android.app.Notification
import androidx.core.app.NotificationCompat

interface MelvetixNotificationManager {
    val notificationsEnabled: Boolean

    fun initializeChannels()

    fun newGeneralNotificationBuilder(
        apply: (NotificationCompat.Builder) -> Unit
    ): NotificationCompat.Builder

    fun notify(id: Int, notification: Notification)

    // Determines if the notification should be shown
    fun shouldShowNotification(data: Map<String, String>): Boolean
}
