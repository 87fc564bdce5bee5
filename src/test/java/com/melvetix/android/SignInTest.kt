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
import melvetix.android.onboarding.R
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import toothpick.Toothpick

/** Sign-in as the app runs it: onboarding's log-in button, AppAuth, the sign-in stand-in, AuthCompleteActivity. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    /** A browser for AppAuth to choose, as a device has; the test plays its part. */
    private fun installBrowser() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        pm.installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
    }

    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity!!

    private val auth get() = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(MelvetixAuthService::class.java)

    /** Taps log in on onboarding, plays the browser (the user picks demo-fern) and lets the app finish; [callback] may alter the redirect. */
    private fun logIn(callback: (Uri) -> Uri = { it }): Pair<Activity, Activity> {
        ShadowChoreographer.setPaused(true)
        installBrowser()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        generateSequence { shadowOf(onboarding).nextStartedActivity }.count() // drops the age gate, which a new user meets first
        onboarding.findViewById<View>(R.id.onboarding_activity_login_button).performClick()
        Screen.settle { shadowOf(onboarding).peekNextStartedActivity() != null }
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started(onboarding)).setup()

        // The browser: the user picks demo-fern on the sign-in page, which redirects to the app's callback.
        val authUri = started(management.get()).data!!
        val page = URL("$authUri&user=demo-fern").openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        management.newIntent(Intent(Intent.ACTION_VIEW, callback(Uri.parse(page.getHeaderField("Location"))))).resume()

        // AppAuth sends the app's completion intent, which the onboarding screen created, with the response filled in.
        val done = started(onboarding)
        assertEquals(AuthCompleteActivity::class.java.name, done.component!!.className)
        val complete = Robolectric.buildActivity(AuthCompleteActivity::class.java, done).setup().get()
        Screen.settle { complete.isFinishing && (auth.loggedIn == onboarding.isFinishing) }
        return onboarding to complete
    }

    @Test
    fun logInFromOnboardingSignsTheUserInAndFetchesTheirProfile() {
        val (onboarding, complete) = logIn()
        assertTrue(complete.isFinishing)
        assertTrue(auth.loggedIn)
        assertEquals("demo-fern", auth.user.username)
        assertTrue("signed in, onboarding gives way to home", onboarding.isFinishing)
    }

    @Test
    fun aCodeThatTheSignInServiceDidNotIssueLeavesTheUserSignedOut() {
        val (onboarding, complete) = logIn { it.buildUpon().clearQuery().appendQueryParameter("code", "forged")
            .appendQueryParameter("state", it.getQueryParameter("state")).build() }
        assertTrue(complete.isFinishing)
        assertFalse(auth.loggedIn)
        assertEquals("", auth.user.username)
        assertFalse(onboarding.isFinishing)
    }
}
