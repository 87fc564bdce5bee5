/*
 * Enqueues the user profile update worker on every startup, taking WorkManager from the
 * application Toothpick scope.
 */
package com.melvetix.android.startup

import android.app.Application
import androidx.work.WorkManager
import melvetix.android.account.UpdateUserProfileWorker
import melvetix.android.core.startup.StartupItem
import toothpick.Toothpick

class RefreshUserStartupItem : StartupItem {

    override fun startup(application: Application) {
        val scope = Toothpick.openScope(application)
        scope.getInstance(WorkManager::class.java).enqueue(UpdateUserProfileWorker.newRequest())
    }
}
