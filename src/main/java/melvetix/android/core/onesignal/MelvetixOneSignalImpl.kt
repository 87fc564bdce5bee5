/*
 * Adapts the OneSignal SDK to MelvetixOneSignal. Construction initializes the SDK with the
 * application and app id, then registers one click listener. That listener forwards each tapped
 * notification's launch URL to whichever handler is set at the time of the click. The other
 * members call the SDK's User, Session, Notifications and Debug objects directly, and the
 * Rx-returning ones defer those calls until subscription.
 */
package melvetix.android.core.onesignal

import android.app.Application
import com.onesignal.OneSignal
import com.onesignal.core.internal.config.ConfigModelStore
import com.onesignal.debug.LogLevel
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class MelvetixOneSignalImpl(
    application: Application,
    appId: String
) : MelvetixOneSignal {
    /**
     * Null until setNotificationOpenedHandler runs, so clicks that arrive earlier are dropped.
     */
    private var notificationOpenedHandler: ((url: String?) -> Unit)? = null
    /**
     * Held in a field so that the same instance is the one registered in init.
     */
    private val notificationClickListener = object : INotificationClickListener {
        override fun onClick(event: INotificationClickEvent) {
            notificationOpenedHandler?.invoke(event.notification.launchURL)
        }
    }

    init {
        // Must run before any other OneSignal call in this class.
        OneSignal.initWithContext(application, appId)
        // With melvetix.backend set (see README), the SDK's own host setting points at the stand-in's /onesignal routes.
        System.getProperty("melvetix.backend")?.let { OneSignal.getService<ConfigModelStore>().model.apiUrl = "$it/onesignal/" }
        OneSignal.Notifications.addClickListener(notificationClickListener)
    }

    /**
     * Read on each access, so it can change once the SDK registers the device.
     */
    override val playerId: String
        get() = OneSignal.User.pushSubscription.id

    override fun sendUniqueOutcome(name: String) {
        OneSignal.Session.addUniqueOutcome(name)
    }

    override fun sendOutcome(name: String) {
        OneSignal.Session.addOutcome(name)
    }

    override fun setNotificationOpenedHandler(handler: (url: String?) -> Unit) {
        notificationOpenedHandler = handler
    }

    /**
     * addTags runs only when subscribed, and again on every subscription.
     */
    override fun sendTags(tags: Map<String, String>): Completable {
        return Completable.create {
            OneSignal.User.addTags(tags)
            it.onComplete()
        }
    }

    /**
     * Each read builds a new Maybe, which emits the tags current when it is subscribed to.
     */
    override val tags: Maybe<Map<String, String>>
        get() = Maybe.create {
            it.onSuccess(OneSignal.User.getTags())
        }

    override fun sendTag(key: String, value: String) {
        OneSignal.User.addTag(key, value)
    }

    override fun deleteTag(key: String) {
        OneSignal.User.removeTag(key)
    }

    override fun promptForPushNotifications(): Single<Boolean> {
        // rxSingle runs the suspending request on subscription and emits whether permission was
        // granted. The true argument lets the SDK fall back to system settings.
        return rxSingle { OneSignal.Notifications.requestPermission(true) }
    }

    override fun setEnableDebugLogging(enable: Boolean) {
        // Disabling drops logging to WARN rather than turning it off.
        if (enable) {
            OneSignal.Debug.logLevel = LogLevel.DEBUG
        } else {
            OneSignal.Debug.logLevel = LogLevel.WARN
        }
    }

    override fun addPushSubscriptionObserver(observer: IPushSubscriptionObserver) {
        OneSignal.User.pushSubscription.addObserver(observer)
    }

    override fun removePushSubscriptionObserver(observer: IPushSubscriptionObserver) {
        OneSignal.User.pushSubscription.removeObserver(observer)
    }
}
