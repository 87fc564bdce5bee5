/*
 * Implements the notification contract over the platform NotificationManager with a single general
 * channel whose id and display name come from string resources. Call initializeChannels before
 * posting, so that the channel exists on Android O and later. After that,
 * newGeneralNotificationBuilder returns a builder preset for that channel, and notify posts the
 * built notification under the caller's id.
 */
package melvetix.android.core.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import melvetix.android.core.R

class MelvetixNotificationManagerImpl(
    private val context: Context,
    private val notificationManager: NotificationManager,
) : MelvetixNotificationManager {

    /**
     * Asked anew on each read, so it reflects changes the user makes in system settings.
     */
    override val notificationsEnabled
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Accepts every data map without reading any of its entries.
     */
    override fun shouldShowNotification(data: Map<String, String>): Boolean {
        return true
    }

    override fun initializeChannels() {
        // Channels exist only from API 26; on older versions the builder's channel id has no
        // effect, so nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getChannels().forEach { notificationChannel ->
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    override fun notify(
        id: Int, notification: Notification
    ) = notificationManager.notify(id, notification)

    override fun newGeneralNotificationBuilder(
        block: (NotificationCompat.Builder) -> Unit
    ): NotificationCompat.Builder = newNotificationBuilder(
        channel = context.getString(R.string.notification_channel_id_general),
        block = block
    )

    /**
     * Priority and icon are set before block runs, so the caller's block can override either of
     * them.
     */
    private fun newNotificationBuilder(
        channel: String,
        block: (NotificationCompat.Builder) -> Unit
    ) = NotificationCompat.Builder(context, channel)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setSmallIcon(R.drawable.ic_stat_onesignal_default)
        .also(block)

    /**
     * The id here must match the one in newGeneralNotificationBuilder, since both read the same
     * string resource.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getChannels() = listOf(
        NotificationChannel(
            context.getString(R.string.notification_channel_id_general),
            context.getString(R.string.notification_channel_general),
            NotificationManager.IMPORTANCE_DEFAULT
        )
    )
}
