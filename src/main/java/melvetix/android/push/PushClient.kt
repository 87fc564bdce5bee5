/*
 * Declares push registration and topic subscription operations; all except isRegistered are
 * suspend functions and must be called from a coroutine, and updatePushSubscription reports its
 * outcome as a Boolean.
 */
package melvetix.android.push

import melvetix.mobile.models.push.PushTopicDetails

/**
 * Client for push registration and topic subscriptions.
 */
interface PushClient {
    fun isRegistered(): Boolean
    suspend fun getAvailableTopics(): List<PushTopicDetails>
    suspend fun getSubscribedTopics(): List<String>
    suspend fun subscribe(topic: String)
    suspend fun unsubscribe(topic: String)
    suspend fun unregister()
    suspend fun updatePushSubscription(newPlayerId: String): Boolean
}
