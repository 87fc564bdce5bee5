/*
 * A startup item whose startup method does nothing.
 */
package com.melvetix.android.startup

import android.app.Application
import melvetix.android.core.startup.StartupItem

class SessionStartupItem : StartupItem {
    override fun startup(application: Application) {
    }
}
