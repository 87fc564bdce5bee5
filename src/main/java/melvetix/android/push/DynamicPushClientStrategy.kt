/*
 * Routes every push-subscription call to either the OneSignal or the Firebase strategy, chosen by
 * the migratedToOneSignalUNS preference. Each method forwards to whichever strategy the flag
 * selects when that call is made.
 */
package melvetix.android.push

import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.model.notification.PushSubscription
import melvetix.mobile.models.push.PushTopic

/**
 * Dynamically decide which strategy to use depending on whether the user has been migrated to OneSignal UNS.
 */
class DynamicPushClientStrategy(
  private val firebasePushClientStrategy: FirebasePushClientStrategy,
  private val oneSignalPushClientStrategy: OneSignalPushClientStrategy,
  private val preferences: GeneralPrefsManager
) : PushClientStrategy {
  /**
   * Computed on each access rather than stored, so flipping the preference redirects the very next
   * call without recreating this object; nothing is carried over from one strategy to the other.
   */
  private val strategy: PushClientStrategy
    get() {
      return when (preferences.migratedToOneSignalUNS) {
        true  -> oneSignalPushClientStrategy
        false -> firebasePushClientStrategy
      }
    }

  override suspend fun getSubscribedTopics(): List<PushTopic> {
    return strategy.getSubscribedTopics()
  }

  override suspend fun register(topics: List<PushTopic>): PushSubscription? {
    return strategy.register(topics)
  }

  override suspend fun subscribe(topic: PushTopic) {
    strategy.subscribe(topic)
  }

  override suspend fun unregister() {
    strategy.unregister()
  }

  override suspend fun unsubscribe(topic: PushTopic) {
    strategy.unsubscribe(topic)
  }
}
