/*
 * Routes token storage to the OneSignal or the Firebase data store according to the
 * migratedToOneSignalUNS preference, forwarding each call unchanged.
 */
package melvetix.android.push

import io.reactivex.Observable
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.model.notification.PushTokenRegistration

/**
 * Dynamically decide which data store to use depending on whether the user has been migrated to OneSignal UNS.
 */
class DynamicPushTokenDataStore(
  private val firebasePushTokenDataStore: FirebasePushTokenDataStore,
  private val oneSignalPushTokenDataStore: OneSignalPushTokenDataStore,
  private val preferences: GeneralPrefsManager
) : PushTokenDataStore {
  /**
   * Re-read on every access, so a registration saved before migration stays in the Firebase store,
   * and reads made after the flag flips go to the OneSignal store instead.
   */
  private val dataStore: PushTokenDataStore
    get() {
      return when (preferences.migratedToOneSignalUNS) {
        // The else branch matches false, the same split the client strategy uses.
        true -> oneSignalPushTokenDataStore
        else -> firebasePushTokenDataStore
      }
    }

  override fun save(registration: PushTokenRegistration) {
    dataStore.save(registration)
  }

  override fun save(id: String, token: String) {
    dataStore.save(id, token)
  }

  override fun destroy() {
    dataStore.destroy()
  }

  override fun getPushTokenRegistration(): PushTokenRegistration? {
    return dataStore.getPushTokenRegistration()
  }

  override fun observeRegistrationId(): Observable<String> {
    return dataStore.observeRegistrationId()
  }
}
