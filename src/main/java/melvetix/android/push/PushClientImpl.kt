/*
 * Manages push-notification subscriptions by pairing a locally saved registration id with backend
 * calls made through the user API client. The "marketing-updates" topic is handled apart from the
 * rest: it lives as a OneSignal tag mirrored in a key-value store, and subscribe and unsubscribe
 * return before reaching the backend topic endpoints for it. Other topics need a logged-in user
 * for subscribe and listing. A first subscribe with no saved registration creates or updates the
 * backend subscription from the OneSignal player id and saves the result. Construction reconciles
 * the marketing tag between the local store and OneSignal.
 */
package melvetix.android.push

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.await
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.model.notification.PushSubscription
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.core.storage.KeyValueStore
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.push.PushTopicDetails
import melvetix.mobile.networking.clients.MelvetixApiClient

/**
 * The same key names both the OneSignal tag and the local store entry, whose values are the
 * strings "true" or "false".
 */
private const val USER_TAG_MARKETING_NOTIFICATION = "enrolled_in_marketing"

class PushClientImpl(
    private val tokenDataStore: PushTokenDataStore,
    private val authService: MelvetixAuthService,
    private val melvetixApiClient: MelvetixApiClient,
    private val userApiClient: UserApiClient,
    private val onesignal: MelvetixOneSignal,
    private val onesignalKeyValueStore: KeyValueStore
) : PushClient {

    /**
     * Starts at false and receives the new value only after the OneSignal tag update completes.
     */
    private val marketingUpdatesSubject = BehaviorSubject.createDefault(false)
    private val logger = Logger.withContext("PushClientImpl")
    /**
     * Holds the tag lookup started during construction.
     */
    private val disposables = CompositeDisposable()

    /**
     * A missing entry or any value other than exactly "true" reads as false.
     */
    private val isSubscribedToMarketingNotifications: Boolean
        get() = onesignalKeyValueStore.get(USER_TAG_MARKETING_NOTIFICATION, String::class.java) == "true"

    init {
        // Runs once per instance, so the reconciliation starts as soon as the client is built.
        synchronizeEnrolledInMarketingSetting()
    }

    // Pushes the locally stored marketing tag to OneSignal, or fetches it from OneSignal when not stored locally.
    private fun synchronizeEnrolledInMarketingSetting() {
        val kvStoreEnrolledInMarketing = onesignalKeyValueStore.get(USER_TAG_MARKETING_NOTIFICATION, String::class.java)
        if (kvStoreEnrolledInMarketing != null) {
            // The local value wins: when present, it overwrites whatever tag OneSignal holds.
            onesignal.sendTag(USER_TAG_MARKETING_NOTIFICATION, kvStoreEnrolledInMarketing)
        } else {
            disposables += onesignal.tags
                .subscribeBy(
                    onSuccess = { tags ->
                        if (tags.containsKey(USER_TAG_MARKETING_NOTIFICATION)) {
                            // Copies only when OneSignal has the key, so a missing tag leaves the
                            // store empty and the lookup repeats on the next construction.
                            val oneSignalEnrolledInMarketing = tags[USER_TAG_MARKETING_NOTIFICATION]
                            onesignalKeyValueStore.put(USER_TAG_MARKETING_NOTIFICATION, oneSignalEnrolledInMarketing)
                        }
                    }
                )
        }
    }

    override fun isRegistered(): Boolean {
        // A saved registration whose id is blank still counts as registered, so subscribe then
        // takes the update branch and only logs a warning.
        return tokenDataStore.getPushTokenRegistration()?.id != null
    }

    override suspend fun subscribe(topic: String) {
        // Checked before the login test, so marketing opt-in works while logged out.
        if (topic == "marketing-updates") {
            setMarketingNotificationsEnabled(true).await()
            return
        }

        if (!authService.loggedIn) {
            logger.error("Unable to subscribe for push, user is not logged in!")
            return
        }

        if (!isRegistered()) {
            // The first topic creates the subscription with just that topic; if OneSignal has no
            // player id, register logs and returns null and nothing is saved.
            register(listOf(topic))
        } else {
            val subscriptionId = tokenDataStore.getPushTokenRegistration()?.id
            if (!subscriptionId.isNullOrBlank()) {
                userApiClient
                    .addOneSignalPushTopic(subscriptionId, topic)
                    .await()
            } else {
                logger.warning("Unable to subscribe to $topic since subscription is missing.")
            }
        }
    }

    override suspend fun unregister() {
        if (!authService.loggedIn) {
            logger.error("Unable to unregister for push, user is not logged in!")
            return
        }

        val subscriptionId = tokenDataStore.getPushTokenRegistration()?.id
        if (subscriptionId == null || subscriptionId.isBlank()) {
            logger.warning("Unable to unsubscribe; subscription is missing.")
            return
        }

        // The local registration is destroyed only after the remote delete completes, so a failed
        // call leaves it in place.
        userApiClient.deleteOneSignalPushSubscription(subscriptionId).await()
        tokenDataStore.destroy()
    }

    override suspend fun unsubscribe(topic: String) {
        if (topic == "marketing-updates") {
            setMarketingNotificationsEnabled(false).await()
            return
        }

        // Unlike subscribe, there is no login check before this backend call.
        val subscriptionId = tokenDataStore.getPushTokenRegistration()?.id
        if (!subscriptionId.isNullOrBlank()) {
            userApiClient
                .deleteOneSignalPushTopic(subscriptionId, topic)
                .await()
            return
        } else {
            logger.warning("Unable to unsubscribe to $topic since subscription is missing.")
            return
        }
    }

    override suspend fun getSubscribedTopics(): List<String> {
        val subscribedTopics = mutableListOf<String>()

        // The marketing flag comes from the local store and is listed first, even for logged-out
        // users.
        if (isSubscribedToMarketingNotifications) {
            subscribedTopics.add("marketing-updates")
        }

        if (!authService.loggedIn) {
            return subscribedTopics
        }

        val subscriptionId = tokenDataStore.getPushTokenRegistration()?.id
        if (subscriptionId.isNullOrBlank()) {
            logger.warning("Unable to get list of subscribed topics since subscription is missing.")
            return subscribedTopics
        }

        val remoteSubscription = userApiClient
            .getOneSignalPushSubscription(subscriptionId)
            .await()

        // Backend topics are appended after the marketing entry; a failed fetch throws from await
        // instead of returning a partial list.
        subscribedTopics.addAll(remoteSubscription.topics)

        return subscribedTopics
    }

    override suspend fun getAvailableTopics(): List<PushTopicDetails> {
        val defaultSubscriptionSettings = melvetixApiClient
            .getDefaultSubscriptionSettings()

        return defaultSubscriptionSettings
            .topics
            .map { it.topicDetails }
            .toMutableList()
            .apply {
                // Inserting at index 0 puts the marketing topic ahead of the backend topics, which
                // keep their server order.
                add(
                    index = 0,
                    element = PushTopicDetails(
                        topic = "marketing-updates",
                        title = "Latest from Melvetix",
                        description = "Get push notifications from Melvetix about deals, news, and new strains." // ktlint-disable max-line-length
                    )
                )
            }
    }

    /**
     * Returns false without any network call when no id is saved; otherwise true once the update
     * finishes, while failures propagate as exceptions.
     */
    override suspend fun updatePushSubscription(newPlayerId: String): Boolean {
        val existingSubscriptionId = tokenDataStore.getPushTokenRegistration()?.id
        if (existingSubscriptionId.isNullOrBlank()) {
            return false
        }

        updatePushSubscription(existingSubscriptionId, newPlayerId)
        return true
    }

    private fun setMarketingNotificationsEnabled(enabled: Boolean): Completable {
        val stringValue = if (enabled) "true" else "false"
        // The store is written synchronously before the Completable runs, so the local value
        // changes even if the OneSignal update fails or is never subscribed.
        onesignalKeyValueStore.put(USER_TAG_MARKETING_NOTIFICATION, stringValue)
        return onesignal.sendTags(mapOf(USER_TAG_MARKETING_NOTIFICATION to stringValue))
            .doOnComplete { marketingUpdatesSubject.onNext(enabled) }
    }

    private suspend fun register(topics: List<String>): PushSubscription? {
        val playerId = onesignal.playerId
        if (playerId.isNullOrBlank()) {
            logger.error("Unable to register; OneSignal playerId missing.")
            return null
        }

        val existingSubscriptionId = tokenDataStore.getPushTokenRegistration()?.id
        // An existing id is updated with the current player id rather than creating a new
        // subscription, and the topics argument is ignored on this path.
        if (!existingSubscriptionId.isNullOrBlank()) {
            return updatePushSubscription(existingSubscriptionId, playerId)
        }

        val newSubscription = userApiClient
            .createOneSignalPushSubscription(playerId, topics)
            .await()

        // Saves the id returned by the backend together with the player id used to create it.
        tokenDataStore.save(newSubscription.id, playerId)

        return newSubscription
    }

    private suspend fun updatePushSubscription(subscriptionId: String, playerId: String): PushSubscription {
        val updatedSubscription = userApiClient
            .updateOneSignalPushSubscription(subscriptionId, playerId)
            .await()

        // Saves the id the backend returned, which replaces the one passed in if they differ.
        tokenDataStore.save(updatedSubscription.id, playerId)
        return updatedSubscription
    }
}
