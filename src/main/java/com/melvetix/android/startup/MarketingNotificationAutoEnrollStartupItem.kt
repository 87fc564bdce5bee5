/*
 * As a singleton, its fields are injected from the application Toothpick scope on each startup
 * call. A preference flag then guards a one-time, blocking subscription through the user view
 * model.
 */
package com.melvetix.android.startup

import android.app.Application
import android.os.Build
import javax.inject.Inject
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.startup.StartupItem
import melvetix.android.user.UserViewModel
import toothpick.Lazy
import toothpick.Toothpick

object MarketingNotificationAutoEnrollStartupItem : StartupItem {
    @Inject lateinit var generalPrefs: GeneralPrefsManager
    @Inject lateinit var lazyUserViewModel: Lazy<UserViewModel>

    override fun startup(application: Application) {
        // Subscribes to marketing updates once, on devices below API 33 only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return
        }

        val scope = Toothpick.openScope(application)
        // Injection runs only after the API check, so on API 33 and above both fields stay
        // uninitialized.
        Toothpick.inject(this, scope)
        if (!generalPrefs.hasAutoEnrolledInMarketingNotifications) {
            // blockingAwait blocks this thread and rethrows any error, leaving the flag unset so
            // the next startup tries again.
            lazyUserViewModel.get().subscribeToMarketingUpdates().blockingAwait()
            generalPrefs.hasAutoEnrolledInMarketingNotifications = true
        }
    }
}
