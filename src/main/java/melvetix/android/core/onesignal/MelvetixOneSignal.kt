/*
 * Wraps the OneSignal push SDK behind an interface covering outcomes, tags, click handling,
 * permission prompts, log level and push-subscription observers. Tag writes and reads, and the
 * permission prompt, are exposed as RxJava types that do their work on subscription.
 */
package melvetix.android.core.onesignal

import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface MelvetixOneSignal {
    fun sendUniqueOutcome(name: String)
    fun sendOutcome(name: String)
    /**
     * The handler receives the launch URL of the tapped notification, which may be null.
     */
    fun setNotificationOpenedHandler(handler: (url: String?) -> Unit)
    fun sendTags(tags: Map<String, String>): Completable
    fun promptForPushNotifications(): Single<Boolean>
    fun sendTag(key: String, value: String)
    fun deleteTag(key: String)
    fun setEnableDebugLogging(enable: Boolean)
    fun addPushSubscriptionObserver(observer: IPushSubscriptionObserver)
    fun removePushSubscriptionObserver(observer: IPushSubscriptionObserver)

    val playerId: String
    val tags: Maybe<Map<String, String>>
}
