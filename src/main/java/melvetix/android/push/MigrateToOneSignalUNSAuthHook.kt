/*
 * On each login, enqueues a background migration to OneSignal UNS unless the preference already
 * marks this installation as migrated.
 */
package melvetix.android.push

import androidx.work.WorkManager
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.auth.v2.AuthHook
import melvetix.android.core.model.user.User
import melvetix.android.push.workers.MigrateToOneSignalUNSWorker

class MigrateToOneSignalUNSAuthHook(
  private val preferences: GeneralPrefsManager,
  private val workManager: WorkManager
) : AuthHook {
  override fun onLoggedIn(user: User) {
    // Each login before the flag is set queues another request.
    if (!preferences.migratedToOneSignalUNS) {
      workManager.enqueue(MigrateToOneSignalUNSWorker.newRequest())
    }
  }
}
