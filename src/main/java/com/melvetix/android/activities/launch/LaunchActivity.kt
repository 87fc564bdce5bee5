/*
 * Routes an app launch to one destination and then closes itself: a launch whose extras carry the
 * google.message_id key goes to the push helper, otherwise the age-gate flag picks onboarding or
 * home.
 */
package com.melvetix.android.activities.launch

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.push.PushNotificationIntentUtil
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.nav.NavigationRequest

class LaunchActivity : TheseusBaseActivity() {

    @Inject lateinit var generalPrefsManager: GeneralPrefsManager
    @Inject lateinit var pushNotificationIntentUtil: PushNotificationIntentUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        when {
            // Checked first, so a push launch skips the age-gate check.
            extras != null && extras.containsKey("google.message_id") -> {
                handlePushNotification(extras)
            }
            generalPrefsManager.hasntSeenAgeGate -> {
                navigator.navigateTo(NavigationRequest.Onboarding)
            }
            else -> {
                navigator.navigateTo(NavigationRequest.Home)
            }
        }
        // Runs after every branch, so the launch screen closes whichever destination was chosen.
        finish()
    }

    private fun handlePushNotification(extras: Bundle) {
        // When no intent is built, nothing is started and the activity still finishes.
        val intent: Intent? = pushNotificationIntentUtil.createContentIntent(extras)
        if (intent != null) startActivity(intent)
    }
}
