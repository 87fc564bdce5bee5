/*
 * Robolectric end-to-end tests of the Account tab and the screens its menu opens, run against a
 * backend that Backend.start brings up once per test class. Each test drives Views and Compose
 * nodes by their visible text. It then checks the result twice: on screen, and through the app's
 * own clients. The helpers in AccountScreens form the path each test follows. accountTab reaches
 * the tab. signInFromAccountTab or SignIn.fromOnboarding signs a user in. openFromMenu builds the
 * next NavGraphActivity from the intent a tap sent. Screen.settle waits for a condition before the
 * asserts repeat it.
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
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvetix.android.activities.home.MainActivity
import com.melvetix.android.activities.home.NavGraphActivity
import java.net.HttpURLConnection
import java.net.URL
import melvetix.android.core.auth.ui.v2.AuthCompleteActivity
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.user.UserViewModel
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import kotlinx.coroutines.runBlocking
import melvetix.android.account.following.state.FollowingStore
import melvetix.android.account.following.state.LoadFollowedDispensariesCommand
import melvetix.android.account.saveddeals.LoadSavedDealsCommand
import melvetix.android.account.saveddeals.SavedDealsStore
import melvetix.android.core.MelvetixIdStore
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.push.PushClient
import melvetix.android.push.PushTokenDataStore
import melvetix.android.state.run
import melvetix.android.user.state.UserStore
import melvetix.android.user.state.commands.LoadPushSubscriptionCmd
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.mobile.networking.clients.MelvetixApiClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import kotlinx.datetime.LocalDate
import melvetix.mobile.ui.generated.resources.Res
import melvetix.mobile.ui.generated.resources.email_validation_error
import melvetix.mobile.ui.generated.resources.invalid_date_message
import melvetix.mobile.ui.generated.resources.phone_validation_error
import melvetix.mobile.ui.generated.resources.save_button
import org.jetbrains.compose.resources.getString
import toothpick.Toothpick

/** The Account tab and the screens its menu opens, run as the app joins them against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AccountScreens {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    protected val app get() = RuntimeEnvironment.getApplication()
    /**
     * These getters open the application scope on every access instead of holding instances from
     * setup, so each read sees what the scope binds at that moment.
     */
    protected val auth get() = Toothpick.openScope(app).getInstance(MelvetixAuthService::class.java)
    protected val user get() = Toothpick.openScope(app).getInstance(UserViewModel::class.java)

    protected fun texts(a: Activity) = Screen.texts(a.window.decorView)

    /**
     * Walks depth-first, each parent before its children, and includes hidden views; callers
     * filter on isShown where that matters.
     */
    protected fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Only shown views that host Compose are searched, and their unmerged semantics trees are
     * flattened by Screen.nodes.
     */
    protected fun composeNodes(a: Activity) = views(a.window.decorView).filter { it.isShown && it is ViewRootForTest }
        .flatMap { Screen.nodes((it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }

    /** Clicks what reads [text]: a Compose node's clickable ancestor, or a View's. */
    protected fun tap(a: Activity, text: String) {
        // In the unmerged tree the text sits on its own node, so the match is found there and the
        // loop climbs to the nearest ancestor with an OnClick action. A Compose match is tried
        // before any View.
        composeNodes(a).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }?.let { node ->
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            // If no ancestor has an OnClick action, n is null here and the test fails with a
            // NullPointerException.
            n!!.config[SemanticsActions.OnClick].action!!.invoke()
            return
        }
        // With no Compose match, first() throws unless a shown TextView reads exactly this text.
        // The climb then stops at the nearest clickable view, which may be the TextView itself.
        var v: View? = views(a.window.decorView).first { it.isShown && it is TextView && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    /**
     * If the text never appears, the assertion fails with the screen's full text list as its
     * message.
     */
    protected fun settleOn(a: Activity, text: String) = Screen.settle { text in texts(a) }.also { assertTrue(texts(a).toString(), text in texts(a)) }

    /** MainActivity on its Account tab, reached through the bottom bar; a browser is installed first, as AppAuth picks one when the screen starts. */
    protected fun accountTab(): MainActivity {
        ShadowChoreographer.setPaused(true)
        Screen.installProviders()
        val pm = shadowOf(app.packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // A signed package with an ACTION_VIEW, BROWSABLE filter for http and https is what lets
        // this component resolve as a browser for web intents.
        pm.installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        // The package's own launch intent starts MainActivity the way the launcher would.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // Setting selectedItemId goes through the bottom bar's item-selection handling, as a tap
        // would, instead of starting the screen directly.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_destination_account
        // "Menu item help" shows both signed in and signed out, so it marks the tab as loaded
        // either way.
        settleOn(activity, "Menu item help")
        return activity
    }

    /** The next intent that [from] started for [type] (any, if null), passing over the others (the onboarding a new user meets). */
    protected fun started(from: Activity, type: Class<out Activity>?): Intent = started(from) { type == null || it.component?.className == type.name }

    /**
     * Started intents queue on the shadow activity. Each poll drains the queue until one matches.
     * Every intent passed over is consumed and is gone for later calls.
     */
    protected fun started(from: Activity, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        Screen.settle {
            found = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull(match)
            found != null
        }
        return found!!
    }

    /** Taps [button] on the Account tab's prompt and plays the browser on the sign-in stand-in's page, as [username]. */
    protected fun signInFromAccountTab(activity: MainActivity, button: String, username: String) {
        tap(activity, button)
        // The intent AppAuth sent is replayed in a fresh AuthorizationManagementActivity. That
        // activity's own next started intent is the browser request for the sign-in page.
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started(activity, AuthorizationManagementActivity::class.java)).setup()
        // The username is appended to the authorization URL. Redirects are not followed, so the
        // Location header can be handed back to the app as the redirect.
        val page = URL("${shadowOf(management.get()).nextStartedActivity.data}&user=$username").openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        // AppAuth's management activity takes the redirect through newIntent followed by resume,
        // as when returning from a browser.
        management.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))).resume()
        val complete = Robolectric.buildActivity(AuthCompleteActivity::class.java, started(activity, AuthCompleteActivity::class.java)).setup().get()
        // Sign-in is complete once AuthCompleteActivity finishes and the auth service reports the
        // new username.
        Screen.settle { complete.isFinishing && auth.user.username == username }
    }

    protected val api get() = Toothpick.openScope(app).getInstance(MelvetixApiClient::class.java)

    /** Taps the Account tab's menu [item] and starts the NavGraphActivity screen it asks for. */
    protected fun openFromMenu(activity: MainActivity, item: String): FragmentActivity {
        tap(activity, item)
        // Menu items only send an intent, and Robolectric does not start the activity, so the test
        // builds NavGraphActivity from the intent that was sent.
        return Robolectric.buildActivity(NavGraphActivity::class.java, started(activity, NavGraphActivity::class.java)).setup().get()
    }

    /** Profile settings, opened from the Account tab's menu once [user] has signed in, with the stand-in's profile on screen. */
    protected fun profileSettings(user: String): FragmentActivity {
        SignIn.fromOnboarding(user)
        val settings = openFromMenu(accountTab(), "Profile settings")
        // The name the server holds, read through the client, marks when the form has filled in; a
        // profile without a name fails here.
        val name = savedProfile().name!!
        settleOn(settings, name)
        return settings
    }

    /** Types [value] into the Compose text field whose text matches [current]. */
    protected fun replaceText(a: Activity, current: Regex, value: String) {
        // Only editable nodes that accept SetText qualify, and the regex must match the whole
        // text, not just part of it.
        val field = composeNodes(a).first { n -> n.config.getOrNull(SemanticsProperties.EditableText)?.text?.let { current.matches(it) } == true && SemanticsActions.SetText in n.config }
        // SetText replaces the field's whole text at once.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** The account's profile settings as the stand-in returns them, through the app's own client. */
    protected fun savedProfile() = runBlocking { api.getUserProfileSettings() }

    /**
     * Resource strings are fetched with the same suspending getString the screens use, so the
     * tests compare against the text actually displayed.
     */
    protected fun string(res: org.jetbrains.compose.resources.StringResource) = runBlocking { getString(res) }

}

/** Each class runs in its own JVM (surefire reuseForks=false), so every Account tab here is the JVM's first. */
class AccountTest : AccountScreens() {
    @Test
    fun signedOutTheAccountTabOffersSignInAndTheShortMenuWhoseNotificationSettingsSubscribeToMarketingUpdates() {
        val activity = accountTab()
        val texts = texts(activity)
        // Signed out, the menu shows these five entries; the profile and sign-out entries appear
        // only after sign-in.
        assertTrue(texts.toString(), texts.containsAll(listOf("Create account", "sign in", "Menu item notifications", "Menu item help", "Menu item rate US")))
        assertFalse(texts.toString(), "Profile settings" in texts || "Menu item sign out" in texts)
        // Signed out, the notification settings list the marketing topic alone, and its switch subscribes to it.
        val center = openFromMenu(activity, "Menu item notifications")
        Screen.settle { "Latest from Melvetix" in texts(center) }
        assertTrue(texts(center).toString(), "Latest from Melvetix" in texts(center))
        // The switch is looked up again on each call because the list may rebuild its rows;
        // single() also requires exactly one switch on screen.
        val marketingSwitch = { views(center.window.decorView).filterIsInstance<CompoundButton>().single() }
        assertFalse(marketingSwitch().isChecked)
        marketingSwitch().performClick()
        val subscribed = { runBlocking { Toothpick.openScope(app).getInstance(PushClient::class.java).getSubscribedTopics() } }
        // This passes only once the push client lists the topic and the switch reads checked, so
        // the switch must stay on after the progress state ends.
        Screen.settle { "marketing-updates" in subscribed() && marketingSwitch().isChecked }
        assertTrue("marketing-updates" in subscribed())
        assertTrue(marketingSwitch().isChecked)
    }

}

class AccountHelpTest : AccountScreens() {
    @Test
    fun helpListsItsPagesAndOpensThemAsSystemIntents() {
        val activity = accountTab()
        tap(activity, "Menu item help")
        val help = Robolectric.buildActivity(NavGraphActivity::class.java, started(activity, NavGraphActivity::class.java)).setup().get()
        settleOn(help, "About item invite friends")
        tap(help, "About item invite friends")
        // Each started() call consumes intents up to its match, so the check for the next tap
        // starts after this one.
        assertEquals(Intent.ACTION_CHOOSER, started(help) { it.action == Intent.ACTION_CHOOSER }.action)
        tap(help, "About item rate")
        // Only the start of each URL is checked, so anything appended after it may vary.
        assertTrue(started(help) { it.data != null }.dataString!!.startsWith("market://details?id=melvetix.android"))
        tap(help, "About item like facebook")
        assertTrue(started(help) { it.action == Intent.ACTION_VIEW && it.data != null }.dataString!!.startsWith("http://www.facebook.com/verdantapp?utm_source=melvetix"))
        tap(help, "About item feedback")
        assertTrue(started(help) { it.action == Intent.ACTION_VIEW && it.data != null }.dataString!!.contains("/company/contact"))
    }

}

class AccountSignedInTest : AccountScreens() {
    @Test
    fun signedInTheAccountTabShowsTheUsersMenuAndTheUnreadCountOnItAndOnTheBottomBar() {
        SignIn.fromOnboarding("demo-fern")
        val activity = accountTab()
        // The unread count is read from the server through UserApiClient rather than hardcoded;
        // the test only requires it to be above zero.
        val unread = Toothpick.openScope(app).getInstance(UserApiClient::class.java).getNotificationsCount().blockingGet()
        assertTrue(unread > 0)
        val badge = { activity.findViewById<BottomNavigationView>(R.id.bottom_nav).getBadge(R.id.nav_destination_account)?.text }
        Screen.settle { "Profile settings" in texts(activity) && badge() == "$unread" }
        val texts = texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Profile settings", "Saved strains", "Saved deals", "Reviews", "Menu item sign out")))
        // In depth-first order, the count is the text right after the notifications item's label.
        assertEquals("$unread", texts[texts.indexOf("Menu item notifications") + 1])
        assertEquals("$unread", badge())
    }
}

class AccountSavedDealsTest : AccountScreens() {
    @Test
    fun savedDealsListsTheDealTheUserSaved() {
        SignIn.fromOnboarding("demo-fern")
        user.toggleFavoriteMenuDeal(201)
        // Each poll builds a new SavedDealsStore and runs the load command, so every read goes to
        // the server afresh. The cast fails if a saved deal is of another kind.
        val saved = {
            SavedDealsStore().also { runBlocking { it.run(LoadSavedDealsCommand(api, SapphirePagingContext(take = 10))) } }
                .state.deals.map { (it as melvetix.android.account.saveddeals.SavedDeal.MenuDeal).deal.id }
        }
        Screen.settle { saved() == listOf(201L) }
        assertEquals(listOf(201L), saved())
        settleOn(openFromMenu(accountTab(), "Saved deals"), "20% off all flower")
    }
}

class AccountFollowingTest : AccountScreens() {
    @Test
    fun followingListsTheFollowedDispensaryWhosePageUnfollowsIt() {
        SignIn.fromOnboarding("demo-fern")
        user.followDispensary(1)
        // As with saved deals, a fresh store and command on each poll reads the server's list.
        val followed = {
            FollowingStore().also { runBlocking { it.run(LoadFollowedDispensariesCommand(SapphirePagingContext(take = 20), api)) } }
                .state.dispensaries.map { it.name }
        }
        Screen.settle { followed() == listOf("Green Harbor") }
        val following = openFromMenu(accountTab(), "Menu item following")
        settleOn(following, "Green Harbor")
        // Tapping the dispensary opens its page in the same activity. Its "Following" button
        // unfollows, and "Follow" shows once the server's list is empty.
        tap(following, "Green Harbor")
        settleOn(following, "Following")
        tap(following, "Following")
        Screen.settle { followed().isEmpty() }
        assertTrue(followed().isEmpty())
        settleOn(following, "Follow")
    }
}

class AccountReviewsTest : AccountScreens() {
    @Test
    fun myReviewsListsTheReviewsTheUserWrote() {
        SignIn.fromOnboarding("demo-fern")
        val reviews = openFromMenu(accountTab(), "Reviews")
        // Both reviews the server holds for this user must be listed, each with its own text.
        settleOn(reviews, "Your review of Green Harbor")
        assertTrue(texts(reviews).toString(), texts(reviews).containsAll(listOf("Good selection, small parking lot.", "Your review of Harbor Haze")))
    }
}

class AccountSignUpTest : AccountScreens() {
    @Test
    fun createAccountSignsUpANewUserOnTheSignInServiceAndShowsTheirMenu() {
        val activity = accountTab()
        // The create-account button goes through the same browser flow as sign-in, here with a new
        // username.
        signInFromAccountTab(activity, "create account", "new-sprout")
        assertEquals("new-sprout", auth.user.username)
        settleOn(activity, "Profile settings")
    }
}

class AccountSignOutTest : AccountScreens() {
    @Test
    fun signOutRunsTheAuthHooksAndBringsBackTheSignedOutMenuWithoutTheUnreadCount() {
        SignIn.fromOnboarding("demo-moss")
        val activity = accountTab()
        val ids = Toothpick.openScope(app).getInstance(MelvetixIdStore::class.java)
        // The id is captured before sign-out; the settle and assertNotEquals below require
        // sign-out to replace it.
        val idBefore = ids.melvetixId
        // the last user's unread count, on the notifications item and the bottom bar, goes with them
        val unread = Toothpick.openScope(app).getInstance(UserApiClient::class.java).getNotificationsCount().blockingGet()
        val badge = { activity.findViewById<BottomNavigationView>(R.id.bottom_nav).getBadge(R.id.nav_destination_account)?.text }
        // This reads the same spot as in the signed-in test: the text right after the
        // notifications label.
        val onItem = { texts(activity).let { it.getOrNull(it.indexOf("Menu item notifications") + 1) } }
        Screen.settle { badge() == "$unread" && onItem() == "$unread" }
        assertEquals("$unread", badge())
        tap(activity, "Menu item sign out")
        Screen.settle { "sign in" in texts(activity) && ids.melvetixId != idBefore && badge() == null && onItem() != "$unread" }
        assertFalse(auth.loggedIn)
        assertFalse(texts(activity).toString(), "Menu item sign out" in texts(activity))
        assertNotEquals(idBefore, ids.melvetixId)
        assertEquals(null, badge())
        assertNotEquals(texts(activity).toString(), "$unread", onItem())
    }
}

class AccountSavedStrainsTest : AccountScreens() {
    @Test
    fun savedStrainsListsTheStrainsTheUserSaved() {
        val activity = accountTab()
        // Here the user signs in through the browser flow on an already open tab, not through
        // onboarding.
        signInFromAccountTab(activity, "sign in", "demo-fern")
        user.toggleFavoriteStrain(602)
        val saved = { runBlocking { api.getFavoriteStrains(20, 0) }.map { it.name } }
        Screen.settle { saved() == listOf("Quiet Pine") }
        assertEquals(listOf("Quiet Pine"), saved())
        settleOn(openFromMenu(activity, "Saved strains"), "Quiet Pine")
    }
}

class AccountNotificationSettingsTest : AccountScreens() {
    @Test
    fun theMarketingSwitchSubscribesToMarketingUpdates() {
        val activity = accountTab()
        signInFromAccountTab(activity, "sign in", "demo-fern")
        val center = openFromMenu(activity, "Menu item notifications")
        // The topics can arrive after the notifications below them; the list is read from its top, as a user scrolls up.
        Screen.settle {
            // Each poll scrolls every list back to the top. A RecyclerView lays out only the rows
            // in view, so the topic rows would otherwise be missing from the texts.
            views(center.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollToPosition(0) }
            texts(center).containsAll(listOf("Latest from Melvetix", "Deals", "Orders"))
        }
        assertTrue(texts(center).toString(), texts(center).containsAll(listOf("Latest from Melvetix", "Deals", "Orders")))
        // The switch is looked up inside the RecyclerView row that holds the label, so switches in
        // other rows are never picked.
        val marketingSwitch = {
            var row: View = views(center.window.decorView).first { it is TextView && it.text.toString() == "Latest from Melvetix" }
            while (row.parent !is RecyclerView) row = row.parent as View
            views(row).filterIsInstance<CompoundButton>().single()
        }
        assertFalse(marketingSwitch().isChecked)
        marketingSwitch().performClick()
        val push = Toothpick.openScope(app).getInstance(PushClient::class.java)
        val subscribed = { runBlocking { push.getSubscribedTopics() } }
        Screen.settle { "marketing-updates" in subscribed() && marketingSwitch().isChecked }
        assertTrue("marketing-updates" in subscribed())
        assertTrue(marketingSwitch().isChecked)
    }

    @Test
    fun theUsersLoadedPushTopicsIncludeMarketingUpdatesOnceEnrolled() {
        SignIn.fromOnboarding("demo-fern")
        val scope = Toothpick.openScope(app)
        val oneSignal = scope.getInstance(MelvetixOneSignal::class.java)
        Screen.settle { oneSignal.playerId.isNotBlank() }
        // what the Orders and marketing switches call; the first registers the user's push subscription
        val push = scope.getInstance(PushClient::class.java)
        runBlocking { push.subscribe("orders"); push.subscribe("marketing-updates") }
        // A fresh UserStore runs the load command directly, so this checks what the server returns
        // rather than what a screen shows.
        val store = UserStore()
        store.run(LoadPushSubscriptionCmd(scope.getInstance(UserApiClient::class.java), scope.getInstance(PushTokenDataStore::class.java), oneSignal))
        Screen.settle { store.state.wrappedState.subscribedPushTopics.isNotEmpty() }
        assertEquals(setOf("orders", "marketing-updates"), store.state.wrappedState.subscribedPushTopics)
    }
}

class AccountProfileTest : AccountScreens() {
    @Test
    fun editedNameEmailPhoneAndBirthdayAreSavedAndReadBack() {
        val settings = profileSettings("demo-fern")
        replaceText(settings, Regex("Fern Demo"), "Fern Q. Leaf")
        replaceText(settings, Regex("fern@example.test"), "fern.leaf@example.test")
        replaceText(settings, Regex("555-0100"), "(206) 555-0143")
        // The regex accepts any month and day in 1990, so the test depends only on the year of the
        // stored birthday.
        replaceText(settings, Regex("\\d\\d/\\d\\d/1990"), "07/15/1991")
        // Waiting for the new birthday text lets the form take the last edit before Save is
        // tapped.
        settleOn(settings, "07/15/1991")
        tap(settings, string(Res.string.save_button))
        val saved = { savedProfile().let { listOf(it.name, it.email, it.phoneNumber, it.dateOfBirth) } }
        // The phone must come back exactly as typed, and the birthday as a LocalDate.
        val expected = listOf("Fern Q. Leaf", "fern.leaf@example.test", "(206) 555-0143", LocalDate(1991, 7, 15))
        Screen.settle { saved() == expected }
        assertEquals(expected, saved())
    }
}

class AccountProfileRefusalTest : AccountScreens() {
    @Test
    fun aBadPhoneEmailOrBirthdayShowsItsErrorAndNothingIsSaved() {
        val settings = profileSettings("demo-fern")
        // Each of the three edits is one the form's validators reject, so three distinct error
        // messages are expected.
        replaceText(settings, Regex("555-0100"), "555-0199")
        replaceText(settings, Regex("fern@example.test"), "fern@")
        replaceText(settings, Regex("\\d\\d/\\d\\d/1990"), "07/15/2020")
        val errors = listOf(string(Res.string.phone_validation_error), string(Res.string.email_validation_error), string(Res.string.invalid_date_message))
        Screen.settle { texts(settings).containsAll(errors) }
        assertTrue(texts(settings).toString(), texts(settings).containsAll(errors))
        tap(settings, string(Res.string.save_button))
        // When a save is refused, nothing on screen changes to wait for. The test therefore waits
        // a fixed two seconds for any request that might still go out, then reads the server.
        val end = System.currentTimeMillis() + 2_000
        Screen.settle { System.currentTimeMillis() > end }
        assertEquals(listOf("555-0100", "fern@example.test"), savedProfile().let { listOf(it.phoneNumber, it.email) })
    }
}

class AccountDeleteTest : AccountScreens() {
    @Test
    fun deletingTheAccountSignsOutAndTheSignInServiceNoLongerKnowsTheUser() {
        val settings = profileSettings("demo-moss")
        tap(settings, "delete account")
        Screen.settle { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // The sign-in page is fetched directly for the deleted user; a failed request reads as an
        // empty page, so the poll keeps going.
        val page = { runCatching { URL("${System.getProperty("melvetix.backend")}/oauth/auth?response_type=code&client_id=app&redirect_uri=app%3A%2Fdone&user=demo-moss").readText() }.getOrDefault("") }
        // All three must hold together: the server page reports the deletion, the app is signed
        // out, and the settings screen is finishing.
        Screen.settle { "The account demo-moss was deleted" in page() && !auth.loggedIn && settings.isFinishing }
        assertTrue(page().contains("The account demo-moss was deleted"))
        assertFalse(auth.loggedIn)
        assertTrue(settings.isFinishing)
    }
}
