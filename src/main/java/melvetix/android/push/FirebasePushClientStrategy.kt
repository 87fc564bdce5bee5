/*
 * Manages a Firebase-token push subscription on the server through UserApiClient and keeps its ID
 * and token in FirebasePushTokenDataStore. register either creates a subscription or updates the
 * stored one. The topic, listing and unregister calls need that stored, non-blank ID; without it
 * they log and return without calling the API. Rx and Task results are bridged with await, so
 * failures reach the caller as exceptions.
 */
package melvetix.android.push

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.tasks.await
import melvetix.android.core.model.notification.PushSubscription
import melvetix.android.core.network.clients.UserApiClient
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.push.PushTopic

/**
 * Push client strategy backed by Firebase Messaging tokens, used for installations not yet migrated to OneSignal UNS.
 */
class FirebasePushClientStrategy(
  private val userApiClient: UserApiClient,
  private val pushTokenDataStore: FirebasePushTokenDataStore,
) : PushClientStrategy {
  private val logger = Logger("FirebasePushClientStrategy")

  /**
   * Saves under the ID the server returns, keeping the stored token in step with the current
   * Firebase token.
   */
  private suspend fun updatePushSubscription(id: String, newToken: String): PushSubscription {
    val subscription = userApiClient.updateFirebasePushSubscription(id, newToken).await()
    pushTokenDataStore.save(subscription.id, newToken)
    return subscription
  }

  override suspend fun register(topics: List<PushTopic>): PushSubscription? {
    // A failed token task throws out of register rather than reaching the null check.
    val token: String? = FirebaseMessaging.getInstance().token.await()

    // If we don't have a push token, we can't create/update a subscription since those require
    // the token.
    if (token.isNullOrBlank()) {
      logger.error("Unable to register; Firebase Messaging token is missing.")
      return null
    }

    val existingRegistration = pushTokenDataStore.getPushTokenRegistration()

    // A stored registration with a blank ID counts as missing, so it falls through to creating a
    // new subscription.
    return if (existingRegistration != null && existingRegistration.id.isNotBlank()) {
      // If we have a stored registration, update via API and then helpfully we got back the
      // PushSubscription model.
      val registrationId = existingRegistration.id
      updatePushSubscription(registrationId, token)
    } else {
      // Otherwise, let's create one and store the response ID for future use.
      val subscription = userApiClient.createFirebasePushSubscription(token, topics).await()
      // Stored only after creation succeeds; topics are sent only on this path, since updating an
      // existing subscription passes just the token.
      pushTokenDataStore.save(subscription.id, token)
      subscription
    }
  }

  override suspend fun unregister() {
    val existingRegistration = pushTokenDataStore.getPushTokenRegistration()
    if (existingRegistration == null || existingRegistration.id.isBlank()) {
      logger.warning("Unable to unsubscribe; subscription is missing.")
      return
    }

    // The finally clears local storage even when the delete request throws, so later calls find no
    // registration while the error still reaches the caller.
    try {
      userApiClient.deleteFirebasePushSubscription(existingRegistration.id).await()
    } finally {
      pushTokenDataStore.destroy()
    }
  }

  override suspend fun subscribe(topic: PushTopic) {
    val existingRegistration = pushTokenDataStore.getPushTokenRegistration()
    if (existingRegistration == null || existingRegistration.id.isBlank()) {
      logger.warning("Unable to subscribe to $topic since subscription is missing.")
      return
    }

    userApiClient.addFirebasePushTopic(existingRegistration.id, topic).await()
  }

  override suspend fun unsubscribe(topic: PushTopic) {
    val existingRegistration = pushTokenDataStore.getPushTokenRegistration()
    if (existingRegistration == null || existingRegistration.id.isBlank()) {
      logger.warning("Unable to unsubscribe to $topic since subscription is missing.")
      return
    }

    userApiClient.deleteFirebasePushTopic(existingRegistration.id, topic).await()
  }

  override suspend fun getSubscribedTopics(): List<PushTopic> {
    val existingRegistration = pushTokenDataStore.getPushTokenRegistration()
    if (existingRegistration == null || existingRegistration.id.isBlank()) {
      logger.warning("Unable to get list of subscribed topics since subscription is missing.")
      return emptyList()
    }

    // Topics come from the server's copy of the subscription, so each call makes a network
    // request.
    val subscription = userApiClient.getFirebasePushSubscription(existingRegistration.id).await()
    return subscription.topics
  }
}
