/*
 * Keeps a server-side push subscription in step with the device's current OneSignal subscription
 * id, using a locally stored registration as the link between the two. register either updates the
 * stored subscription with the new id or creates one with the given topics, then saves the
 * server's subscription id together with the player id. subscribe, unsubscribe and
 * getSubscribedTopics need a saved non-blank registration id and otherwise only log a warning, so
 * register must succeed first for them to reach the server.
 */
package melvetix.android.push

import com.onesignal.OneSignal
import kotlinx.coroutines.rx2.await
import melvetix.android.core.model.notification.PushSubscription
import melvetix.android.core.model.notification.PushTokenRegistration
import melvetix.android.core.network.clients.UserApiClient
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.push.PushTopic

internal class OneSignalPushClientStrategy(
    private val userApiClient: UserApiClient,
    private val pushTokenDataStore: OneSignalPushTokenDataStore
): PushClientStrategy {

    private val logger = Logger("OneSignalPushClientStrategy")

    override suspend fun register(topics: List<PushTopic>): PushSubscription? {
        // The SDK can report a null or blank id before its subscription exists; registration then
        // returns null without calling the server.
        val newPlayerId = OneSignal.User.pushSubscription.id

        if (newPlayerId.isNullOrBlank()) {
            logger.error("Unable to register; OneSignal playerId missing.")
            return null
        }

        val pushTokenRegistration = pushTokenDataStore.getPushTokenRegistration()

        // A saved non-blank id means the server already holds a subscription, so its player id is
        // replaced instead of creating a second one; the topics argument is ignored on this path.
        if (pushTokenRegistration != null && pushTokenRegistration.id.isNotBlank()) {
            return updatePushSubscription(pushTokenRegistration.id, newPlayerId)
        }

        val subscription = userApiClient.createOneSignalPushSubscription(newPlayerId, topics).await()
        // Saving only after await succeeds means a failed create stores nothing, so the next
        // register call tries the create again.
        pushTokenDataStore.save(subscription.id, newPlayerId)
        return subscription
    }

    override suspend fun subscribe(topic: PushTopic) {
        val pushTokenRegistration = pushTokenDataStore.getPushTokenRegistration()

        when {
            pushTokenRegistration == null || pushTokenRegistration.id.isBlank() -> {
                logger.warning("Unable to subscribe to $topic since subscription is missing.")
            }
            else -> {
                userApiClient.addOneSignalPushTopic(pushTokenRegistration.id, topic).await()
            }
        }
    }

    override suspend fun unsubscribe(topic: PushTopic) {
        val pushTokenRegistration = pushTokenDataStore.getPushTokenRegistration()

        when {
            pushTokenRegistration == null || pushTokenRegistration.id.isBlank() -> {
                logger.warning("Unable to unsubscribe to $topic since subscription is missing.")
            }
            else -> {
                userApiClient.deleteOneSignalPushTopic(pushTokenRegistration.id, topic).await()
            }
        }
    }

    override suspend fun unregister() {
        val id = pushTokenDataStore.getPushTokenRegistration()?.id

        if (id.isNullOrBlank()) {
            logger.warning("Unable to unsubscribe; subscription is missing.")
            return
        }

        try {
            userApiClient.deleteOneSignalPushSubscription(id).await()
        } finally {
            // The local registration is cleared even if the remote delete fails.
            pushTokenDataStore.destroy()
        }
    }

    override suspend fun getSubscribedTopics(): List<PushTopic> {
        val pushTokenRegistration = pushTokenDataStore.getPushTokenRegistration()

        if (pushTokenRegistration == null || pushTokenRegistration.id.isBlank()) {
            logger.warning("Unable to get list of subscribed topics since subscription is missing.")
            return emptyList()
        }

        // Errors from the server call propagate from await rather than falling back to an empty
        // list.
        return userApiClient.getOneSignalPushSubscription(pushTokenRegistration.id).await().topics
    }

    private suspend fun updatePushSubscription(id: String, newPlayerId: String): PushSubscription {
        val subscription = userApiClient.updateOneSignalPushSubscription(id, newPlayerId).await()
        // Stores the id returned by the server, which replaces the id that was passed in.
        pushTokenDataStore.save(subscription.id, newPlayerId)
        return subscription
    }
}
