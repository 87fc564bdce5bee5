/*
 * Enqueues the install referrer tracking worker at startup unless general preferences show the
 * referrer was already tracked. Both the preferences and WorkManager come from the application
 * Toothpick scope.
 */
package com.melvetix.android.startup

import android.app.Application
import androidx.work.WorkManager
import com.melvetix.android.reporting.TrackInstallReferrerWorker
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.installReferrerTracked
import melvetix.android.core.startup.StartupItem
import toothpick.Toothpick

class TrackInstallReferrerStartupItem : StartupItem {
    override fun startup(application: Application) {
        val scope = Toothpick.openScope(application)

        val generalPrefs = scope.getInstance(GeneralPrefsManager::class.java)

        // Only enqueue tracking if the install referrer hasn't been tracked yet.
        if (!generalPrefs.installReferrerTracked) {
            // Plain enqueue with no unique name, so while the flag stays unset, each launch
            // enqueues another request.
            scope.getInstance(WorkManager::class.java).enqueue(TrackInstallReferrerWorker.newWorkRequest())
        }
    }

    override val runAsync: Boolean
        get() = true
}
