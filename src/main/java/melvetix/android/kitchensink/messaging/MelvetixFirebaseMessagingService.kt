/*
 * Handles incoming push messages. Swrve's base handling runs only when the stored preference
 * allows push ads. Freshchat messages also go to the Freshchat SDK and are then published as a
 * notification. Each dependency is fetched lazily from the application's Toothpick scope on first
 * use.
 */
package melvetix.android.kitchensink.messaging

import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.RemoteMessage
import com.swrve.sdk.SwrveFirebaseMessagingService
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.kitchensink.TheseusFreshchatUtils
import toothpick.Toothpick

class MelvetixFirebaseMessagingService : SwrveFirebaseMessagingService() {
  private val generalPrefsManager: GeneralPrefsManager by lazy {
    val scope = Toothpick.openScope(applicationContext)
    scope.getInstance(GeneralPrefsManager::class.java)
  }
  private val freshchatUtils: TheseusFreshchatUtils by lazy {
    val scope = Toothpick.openScope(applicationContext)
    scope.getInstance(TheseusFreshchatUtils::class.java)
  }
  private val freshchat: Freshchat by lazy {
    val scope = Toothpick.openScope(applicationContext)
    scope.getInstance(Freshchat::class.java)
  }
  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    if (generalPrefsManager.arePushAdsAllowed) {
      super.onMessageReceived(remoteMessage)
    }
    // This check does not depend on the ad preference, so Freshchat messages are handled even with
    // push ads off.
    if (Freshchat.isFreshchatNotification(remoteMessage)) {
      freshchat.handleFcmMessage(remoteMessage)
      freshchatUtils.publishNotification()
    }
  }
}
