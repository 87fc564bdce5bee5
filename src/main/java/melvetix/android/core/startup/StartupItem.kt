/*
 * A single app-startup step, which runs synchronously unless runAsync is overridden.
 */
package melvetix.android.core.startup

import android.app.Application

interface StartupItem {

  fun startup(application: Application)

  val runAsync: Boolean
    get() = false
}
