/*
 * Signs a user in through AppAuth under Robolectric. fromOnboarding first makes http and https
 * VIEW intents resolvable. It then starts onboarding, clears the activities it launched at start,
 * clicks log in and waits for AppAuth's intent. inBrowser takes that intent and fetches the
 * sign-in page for the chosen user. It hands the page's redirect back to AppAuth and waits until
 * AuthCompleteActivity finishes with the user signed in.
 */
package com.melvetix.android

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import java.net.HttpURLConnection
import java.net.URL
import melvetix.android.core.auth.ui.v2.AuthCompleteActivity
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.onboarding.OnboardingActivity
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import toothpick.Toothpick

/** Signs a user in as SignInTest does: onboarding's log-in button, AppAuth, the sign-in stand-in's page, AuthCompleteActivity. */
object SignIn {
    /**
     * Resolved from the application's Toothpick scope on every read.
     */
    val auth: MelvetixAuthService get() = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(MelvetixAuthService::class.java)

    fun fromOnboarding(user: String = "demo-fern") {
        ShadowChoreographer.setPaused(true)
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        pm.installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Counting drains every activity onboarding started on launch, so the next started intent
        // is the one the click causes.
        generateSequence { shadowOf(onboarding).nextStartedActivity }.count()
        onboarding.findViewById<View>(melvetix.android.onboarding.R.id.onboarding_activity_login_button).performClick()
        // The intent is peeked rather than taken, so it stays for inBrowser.
        Screen.settle { shadowOf(onboarding).peekNextStartedActivity() != null }
        inBrowser(onboarding, user)
    }

    /** Plays the browser for the sign-in that [from] started, as [user]: AppAuth, the sign-in stand-in's page, then
     * AuthCompleteActivity, which closes itself once the user is signed in and is destroyed, as Android does. */
    fun inBrowser(from: Activity, user: String) {
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        // The user is appended with & to the query of the authorization URL that the management
        // activity opened.
        val page = URL("${shadowOf(management.get()).nextStartedActivity.data}&user=$user").openConnection() as HttpURLConnection
        // The redirect is not followed, so its Location header can be read below.
        page.instanceFollowRedirects = false
        management.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))).resume()
        // AppAuth starts its completion intent from the activity that began the sign-in.
        val complete = Robolectric.buildActivity(AuthCompleteActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        Screen.settle { complete.get().isFinishing && auth.loggedIn }
        assertTrue(auth.loggedIn)
        // Once finished, the activity is taken through pause, stop and destroy.
        complete.pause().stop().destroy()
    }
}
