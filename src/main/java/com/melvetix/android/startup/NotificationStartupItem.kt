/*
 * Creates the notification channels at startup, after injecting the notification manager from the
 * application Toothpick scope.
 */
package com.melvetix.android.startup

import android.app.Application
import javax.inject.Inject
import melvetix.android.core.notification.MelvetixNotificationManager
import melvetix.android.core.startup.StartupItem
import toothpick.Toothpick

class NotificationStartupItem : StartupItem {
    @Inject lateinit var melvetixNotificationManager: MelvetixNotificationManager

    override fun startup(application: Application) {
        val scope = Toothpick.openScope(application)
        // This must come before the next line, which reads the lateinit field.
        Toothpick.inject(this, scope)
        melvetixNotificationManager.initializeChannels()
    }
}
