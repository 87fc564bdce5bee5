/*
 * Startup step that stores the first app launch time in GeneralPrefsManager, which it gets from
 * the application's Toothpick scope.
 */
package melvetix.android.core.startup

import android.app.Application
import java.time.ZonedDateTime
import melvetix.android.core.GeneralPrefsManager
import toothpick.Toothpick

object FirstOpenedAppStartupItem : StartupItem {

  override fun startup(application: Application) {
    val scope = Toothpick.openScope(application)
    val generalPrefsManager = scope.getInstance(GeneralPrefsManager::class.java)
    // The value is set only when it is null, so later launches keep the first timestamp.
    if (generalPrefsManager.firstOpenedApp == null) {
      generalPrefsManager.firstOpenedApp = ZonedDateTime.now()
    }
  }
}
