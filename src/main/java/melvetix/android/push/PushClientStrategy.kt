/*
 * Contract for push backends: register yields the subscription or null, topic calls act on that
 * registration, and unregister removes it.
 */
package melvetix.android.push

import melvetix.android.core.model.notification.PushSubscription
import melvetix.mobile.models.push.PushTopic

internal interface PushClientStrategy {
    suspend fun register(topics: List<PushTopic>): PushSubscription?

    suspend fun subscribe(topic: PushTopic)

    suspend fun unsubscribe(topic: PushTopic)

    suspend fun unregister()

    suspend fun getSubscribedTopics(): List<PushTopic>
}
