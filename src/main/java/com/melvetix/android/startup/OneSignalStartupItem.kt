/*
 * At startup, gets the OneSignal wrapper from the application Toothpick scope and turns its debug
 * logging off.
 */
package com.melvetix.android.startup

import android.app.Application
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.core.startup.StartupItem
import toothpick.Toothpick

class OneSignalStartupItem : StartupItem {

    override fun startup(application: Application) {
        val scope = Toothpick.openScope(application)
        val melvetixOneSignal = scope.getInstance(MelvetixOneSignal::class.java)

        melvetixOneSignal.setEnableDebugLogging(false)
    }
}
