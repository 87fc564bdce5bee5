/*
 * Checks that tapping Follow while signed out starts sign-in, and that the follow goes through
 * once sign-in is done. A browser activity is first registered in Robolectric's shadow package
 * manager, so an ACTION_VIEW intent for an http or https address can resolve to it. The test opens
 * green-harbor, taps Follow, expects AppAuth's AuthorizationManagementActivity to be the next
 * started activity, then completes sign-in through SignIn.inBrowser. It finishes by waiting for
 * the Following label and the updated follower count.
 */
package com.melvetix.android

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import melvetix.android.dispensary.R
import melvetix.android.nav.NavigationRequest
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Follow on the page's header, signed out: the app starts sign-in, and once the user is signed in the follow goes through. */
@RunWith(RobolectricTestRunner::class)
class DispensaryFollowSignedOutTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun followingWhileSignedOutStartsSignInAndFollowsOnceSignedIn() {
        val app = RuntimeEnvironment.getApplication()
        // A browser that AppAuth can hand the sign-in page to.
        val pm = shadowOf(app.packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // The package is installed with one signature, so its PackageInfo carries a signatures
        // array rather than none.
        pm.installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
        pm.addActivityIfNotPresent(browser)
        // The filter declares VIEW with the BROWSABLE category for both http and https, which is
        // what a web browser handles.
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        val (main, _) = DispensaryPage.open(NavigationRequest.Dispensary("green-harbor"))
        Screen.settle { app.getString(R.string.label_follow) in DispensaryPage.texts(main) }
        DispensaryPage.tap(main) { it == app.getString(R.string.label_follow) }
        // peek leaves the started intent in place, so the assertion below can read the same intent
        // again.
        Screen.settle { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(AuthorizationManagementActivity::class.java.name, shadowOf(main).peekNextStartedActivity()?.component?.className)
        SignIn.inBrowser(main, "demo-moss")
        // Quantity 121 selects the plural form and the string "121" fills it; the bullet and space
        // are part of the header text being matched.
        val followed = listOf(app.getString(R.string.label_following), "• " + app.resources.getQuantityString(R.plurals.follower_count, 121, "121"))
        Screen.settle { DispensaryPage.texts(main).containsAll(followed) }
        assertTrue(DispensaryPage.texts(main).toString(), DispensaryPage.texts(main).containsAll(followed))
    }
}
