/*
 * Bridges Freshchat's unread message count into the app, either through a one-off callback or
 * through a shared processor that observers subscribe to. Clearing notifications publishes zero
 * and cancels a system notification. Updating the user resets Freshchat before applying the new
 * properties and identity.
 */
package melvetix.android.kitchensink

import android.app.Application
import android.app.NotificationManager
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatCallbackStatus
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import melvetix.android.core.auth.user.model.User
import timber.log.Timber

class TheseusFreshchatUtils(
    private val freshchat: Freshchat,
    private val notificationManager: NotificationManager,
    private val application: Application
) {

    /**
     * A PublishProcessor keeps no last value, so a subscriber that joins after a publish misses it
     * until the next publish.
     */
    private val freshchatMsgObs = PublishProcessor.create<UpdateMessagesEvent>()

    fun publishNotification() {
        // Get the latest count and publish it to observers.
        freshchat.getUnreadCountAsync { status, count ->
            if (FreshchatCallbackStatus.STATUS_SUCCESS == status) {
                freshchatMsgObs.onNext(UpdateMessagesEvent(count))
            } else {
                // Nothing is emitted on failure, so observers keep whatever count they last saw.
                Timber.e("Failed to fetch Hotline message count.")
            }
        }
    }

    fun clearNotifications() {
        freshchatMsgObs.onNext(UpdateMessagesEvent(0))
        notificationManager.cancel(1)
    }

    fun getUnreadMessageCount(callback: UnreadMessagesCallback) {
        // Get the latest count with callback.
        freshchat.getUnreadCountAsync { status, count ->
            if (FreshchatCallbackStatus.STATUS_SUCCESS == status) {
                callback.onMessageCountAcquired(count)
            } else {
                // The callback is not invoked on failure, so callers cannot count on hearing back.
                Timber.e("Failed to fetch Hotline message count.")
            }
        }
    }

    fun observeFreshchatMessageUpdates(): Flowable<UpdateMessagesEvent> = freshchatMsgObs

    fun updateUser(user: User) {
        // The reset runs first, so the properties and user id set below are applied after it.
        Freshchat.resetUser(application)

        freshchat.setUserProperties(mapOf(
                "User account email notifications" to user.emailNotifications.toString()
        ))
        freshchat.identifyUser(user.userId, null)
    }

    data class UpdateMessagesEvent(val messageCount: Int)

    interface UnreadMessagesCallback {
        fun onMessageCountAcquired(count: Int)
    }
}
