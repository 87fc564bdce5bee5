/*
 * Drives the dispensary screens the way the app reaches them. DispensaryPage launches
 * MainActivity, drains the activities it started during setup, hands a NavigationRequest to the
 * Navigator from the activity's Toothpick scope, and waits until the nav host's primary fragment
 * is a DispensaryFragment with tabs. DispensaryTest's private open routes requests that start
 * NavGraphActivity instead, and builds that activity from the captured intent. Its tests cover a
 * deep link landing on the reviews tab, the open status and pickup wording when the device and
 * store zones differ, review submission and validation through the view model, the signed-out
 * prompt, and the photo gallery. Every flow pauses ShadowChoreographer before any activity is
 * built.
 */
package com.melvetix.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.melvetix.android.context.DeepLinkRouterActivity
import melvetix.android.dispensary.DispensaryFragment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.android.activities.home.MainActivity
import com.melvetix.android.activities.home.NavGraphActivity
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.dispensary.photo.DispensaryPhotoDetailActivity
import melvetix.android.dispensary.review.WriteDispensaryReviewFragment
import melvetix.android.dispensary.review.WriteDispensaryReviewViewModel
import androidx.navigation.fragment.NavHostFragment
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.mobile.models.dispensary.Dispensary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import melvetix.android.dispensary.R
import melvetix.android.dispensary.about.AboutTabFragment
import melvetix.android.core.datetime.DateTimeFactory
import melvetix.mobile.core.datetime.NativeDateTimeFactory
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale
import java.util.TimeZone
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import toothpick.Toothpick

/** The dispensary page as the app opens it: MainActivity's Navigator routes NavigationRequest.Dispensary to DispensaryFragment. */
object DispensaryPage {
    /**
     * The container id of MainActivity's NavHostFragment, which shown() uses to reach the current
     * destination.
     */
    private val host = com.melvetix.android.R.id.main_nav_host

    fun open(request: NavigationRequest.Dispensary): Pair<MainActivity, DispensaryFragment> {
        // Set before the activity exists, so the paused choreographer applies from its first
        // frame.
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Takes every intent MainActivity started during setup. generateSequence stops at the
        // first null and count() drives it, so later checks see only what the navigation starts.
        generateSequence { shadowOf(main).nextStartedActivity }.count()
        // The Navigator comes from the activity's own scope, so the request takes the same routing
        // path a tap in the app does.
        Toothpick.openScope(main).getInstance(Navigator::class.java).navigateTo(request)
        return main to shown(main)
    }

    /** The page that [main] shows, once its tabs are built from the stand-in's dispensary. */
    fun shown(main: MainActivity): DispensaryFragment {
        // This is a lambda so that each call re-reads the primary fragment as navigation
        // completes. The safe cast gives null while another destination is still primary.
        val page = { (main.supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as? DispensaryFragment }
        // A missing page makes the predicate return false rather than throw, so the wait goes on
        // until the fragment exists and its TabLayout has at least one tab.
        Screen.settle { (tabs(page() ?: return@settle false).tabCount) > 0 }
        // Throws if, after settling, no DispensaryFragment is primary.
        return page()!!
    }

    /**
     * requireView throws if the page has no view yet. The id comes from the dispensary module's R,
     * not the app's.
     */
    fun tabs(page: DispensaryFragment): TabLayout = page.requireView().findViewById(melvetix.android.dispensary.R.id.dispensary_tablayout)

    /**
     * Returns the titles in tab order; getTabAt is non-null for every index below tabCount.
     */
    fun tabTitles(page: DispensaryFragment) = tabs(page).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /** Taps the tab titled [title] and returns its page once it is resumed. */
    inline fun <reified T : Fragment> tab(page: DispensaryFragment, title: String): T {
        // Selects the first tab whose text equals the title, in code rather than by a click. It
        // throws NoSuchElementException if no tab matches.
        tabs(page).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!! }.first { it.text == title }.select() }
        // Waits for a resumed fragment of type T, since the pager may keep a neighbouring tab's
        // fragment alive as well.
        Screen.settle { page.childFragmentManager.fragments.any { it is T && it.isResumed } }
        // Filtering on isResumed picks the tab on screen rather than a kept neighbour.
        return page.childFragmentManager.fragments.filterIsInstance<T>().first { it.isResumed }
    }

    fun texts(activity: Activity) = Screen.texts(activity.window.decorView)

    /** Performs the click of the Compose element whose text [matches], or of its nearest clickable parent. */
    fun tap(activity: Activity, matches: (String) -> Boolean) = tap(activity.window.decorView, matches)

    /** The same within [within], e.g. one tab's view: the ViewPager keeps the tab beside it shown, texts and all. */
    fun tap(within: View, matches: (String) -> Boolean) {
        // Collects each Compose host in the tree. Recursion stops at a ViewRootForTest, so a host
        // nested inside another is not collected separately.
        fun roots(view: View): List<View> = if (view is ViewRootForTest) listOf(view)
            else if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()
        // Only shown hosts are searched, so text in a hidden tab cannot match. The first node with
        // any Text entry that satisfies matches is taken, and first throws if there is none.
        var node: SemanticsNode? = roots(within).filter { it.isShown }
            .flatMap { Screen.nodes((it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { matches(it.text) } == true }
        // Climbs to the nearest ancestor exposing OnClick, where the tap is handled. Passing the
        // root leaves null, and the !! below throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // A null action skips the call, so nothing happens.
        node!!.config[SemanticsActions.OnClick].action?.invoke()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The page's tab titles by tab name. */
    val tabTitle get() = mapOf(
        "menu" to app.getString(R.string.dispensary_label_tab_menu), "deals" to app.getString(R.string.dispensary_label_tab_deals),
        "about" to app.getString(R.string.dispensary_label_tab_about), "reviews" to app.getString(R.string.dispensary_label_tab_reviews),
        "appointment" to app.getString(R.string.dispensary_label_tab_appointment))
}

/** The dispensary jobs as the app runs them: MainActivity's Navigator opens each screen, the stand-in answers. */
@RunWith(RobolectricTestRunner::class)
class DispensaryTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * These are getters, so each access resolves the service from the application scope at that
     * moment.
     */
    private val auth get() = Toothpick.openScope(app).getInstance(MelvetixAuthService::class.java)
    private val dispensaries get() = Toothpick.openScope(app).getInstance(DispensaryApiClient::class.java)

    /** Signs demo-fern in as SignInTest does: onboarding's log-in button, AppAuth, the sign-in stand-in's page. */
    private fun signIn() = SignIn.fromOnboarding()

    /** Launches MainActivity and has its Navigator handle [request], as a tap in the app would; returns the screen it opens. */
    private fun open(request: NavigationRequest): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        generateSequence { shadowOf(main).nextStartedActivity }.count()
        Toothpick.openScope(main).getInstance(Navigator::class.java).navigateTo(request)
        // The request must start a new activity rather than switch within MainActivity; !! throws
        // if it started none.
        val intent = shadowOf(main).nextStartedActivity!!
        assertEquals(NavGraphActivity::class.java.name, intent.component!!.className)
        // Built from that exact intent, so NavGraphActivity receives whatever the Navigator put in
        // it.
        return Robolectric.buildActivity(NavGraphActivity::class.java, intent).setup().get()
    }

    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        // Stops at each Compose host, as in DispensaryPage.tap, but every host counts here,
        // whether shown or hidden.
        fun roots(view: View): List<View> = if (view is ViewRootForTest) listOf(view)
            else if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()
        // Uses the unmerged tree, so each node keeps its own properties, such as each star's
        // content description.
        return roots(activity.window.decorView).flatMap { Screen.nodes((it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts(activity: Activity) = Screen.texts(activity.window.decorView)

    private val tabTitle get() = DispensaryPage.tabTitle

    @Test
    fun theDispensaryLinkOpensThePageOnItsTabWithTheStandInsDispensary() {
        ShadowChoreographer.setPaused(true)
        // setPackage keeps the implicit VIEW intent inside this app, so DeepLinkRouterActivity
        // receives it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.melvetix.com/dispensary-info/green-harbor/reviews")).setPackage(app.packageName)
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, link).setup().get()
        // The router resolves the link and starts MainActivity. That started intent is replayed
        // into a real MainActivity so its own handling opens the page.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        val page = DispensaryPage.shown(main)
        // Waits for both the dispensary's name and the link's tab being selected: index 3 is
        // reviews, the link's last path segment.
        Screen.settle { "Green Harbor" in texts(main) && DispensaryPage.tabs(page).selectedTabPosition == 3 }
        assertTrue(texts(main).toString(), "Green Harbor" in texts(main))
        // Compared with the app's string resources rather than literals.
        assertEquals(listOf("menu", "deals", "about", "reviews").map(tabTitle::getValue), DispensaryPage.tabTitles(page))
        assertEquals(3, DispensaryPage.tabs(page).selectedTabPosition)
    }

    /** Sets the app's two clocks to [now] (DateTimeFactory's private setNow), or back to the system's (null: its overrides cleared). */
    private fun setClock(now: ZonedDateTime?) {
        // The native factory's override is set or cleared in both branches.
        NativeDateTimeFactory.nowOverride = now
        // setNow is private, so it is reached by reflection. Clearing instead nulls the three
        // overrides it fills, and the factory falls back to the system clock.
        if (now != null) ReflectionHelpers.callInstanceMethod<Unit>(DateTimeFactory, "setNow", ReflectionHelpers.ClassParameter.from(ZonedDateTime::class.java, now))
        else listOf("dateOverride", "timeOverride", "zoneIdOverride").forEach { ReflectionHelpers.setField(DateTimeFactory, it, null) }
    }

    /** Saturday at Green Harbor (America/Los_Angeles, 9am-9pm, Sundays 10am-6pm) is Sunday on a device in UTC from 4pm: at 9:30pm the
     *  pickup toggle names Sunday's opening by its day, as a device in the store's zone does; at 8:45pm the page reads Saturday's hours,
     *  with "9pm" as written even when the device's language is Spanish. */
    @Test @Config(qualifiers = "w411dp-h2400dp")
    fun theOpenStatusAndPickupToggleFollowTheStoresDateOnADeviceInAnotherZone() {
        // The zone and locale are JVM-wide, so they are saved here and restored in finally;
        // otherwise they would leak into later tests.
        val deviceZone = TimeZone.getDefault()
        val deviceLocale = Locale.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Builds a wall-clock time in the store's zone and converts the instant to UTC. For
        // example, 21:30 there is 05:30 the next day in UTC, eight hours ahead, as the 4pm
        // boundary implies.
        fun saturdayAt(hour: Int, minute: Int) = ZonedDateTime.of(2026, 12, 19, hour, minute, 0, 0, ZoneId.of("America/Los_Angeles")).withZoneSameInstant(ZoneOffset.UTC)
        // Set before the page opens, so its first status read is past Saturday's 9pm closing.
        setClock(saturdayAt(21, 30))
        try {
            val (main, page) = DispensaryPage.open(NavigationRequest.Dispensary("green-harbor"))
            var pickup = ""
            // Keeps the latest subtitle; settle waits for the first non-empty one.
            page.fulfillmentToggleViewModel.pickupToggleSubtitle.subscribe { pickup = it }
            Screen.settle { pickup.isNotEmpty() }
            assertEquals("Fulfillment method next open Sunday", pickup)
            // The clock moves back inside Saturday's hours and the locale switches to Spanish
            // before the About tab opens, so its hours are computed under both.
            setClock(saturdayAt(20, 45))
            Locale.setDefault(Locale("es", "ES"))
            DispensaryPage.tab<AboutTabFragment>(page, tabTitle.getValue("about"))
            Screen.settle { "Open until 9pm" in texts(main) }
            assertTrue(texts(main).toString(), "Open until 9pm" in texts(main))
        } finally {
            // Restores the zone, the locale and the clocks even when an assertion fails.
            TimeZone.setDefault(deviceZone)
            Locale.setDefault(deviceLocale)
            setClock(null)
        }
    }

    /**
     * Reads the stored reviews straight from the API client, bypassing the screen. It blocks for
     * the first emission and keeps only the texts.
     */
    private fun reviewTexts(slug: String) = dispensaries.getReviews(slug, 50, 0).blockingFirst().map { it.text }

    private fun writeReviewScreen(): Activity {
        ShadowChoreographer.setPaused(true)
        val screen = open(NavigationRequest.WriteDispensaryReview("green-harbor", "Green Harbor", "", "Portland", "OR"))
        // The "Quality" label belongs only to the signed-in form; the signed-out test asserts it
        // is absent.
        Screen.settle { "Quality" in texts(screen) }
        return screen
    }

    /** The write-review screen's own view model, as its fragment was injected in NavGraphActivity. */
    private fun viewModelOf(screen: Activity): WriteDispensaryReviewViewModel {
        // Assumes NavGraphActivity's first fragment is its NavHostFragment and the host's first
        // child is the write-review fragment; the casts throw otherwise.
        val host = (screen as NavGraphActivity).supportFragmentManager.fragments.first() as NavHostFragment
        return (host.childFragmentManager.fragments.first() as WriteDispensaryReviewFragment).viewModel
    }

    @Test
    fun aWrittenReviewIsStoredAndListedForTheDispensary() {
        // Signed in first, because signed out the screen shows a sign-in prompt instead of the
        // form.
        signIn()
        val screen = writeReviewScreen()
        assertTrue(texts(screen).toString(), "Green Harbor" in texts(screen))
        // The three star cards (quality, service, atmosphere) each offer five stars, the text field and submit follow.
        assertEquals(3, composeNodes(screen).count { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("4 out of 5 stars") })
        val model = viewModelOf(screen)
        model.setQualityRating(4); model.setServiceRating(5); model.setAtmosphereRating(3)
        model.setText("Quick pickup and a calm room.")
        model.submit()
        // Waits for either outcome, so a failed submit shows up as a non-null submitError in the
        // next assertion rather than as an endless wait.
        Screen.settle { model.submittedReviewId.value != null || model.submitError.value != null }
        assertEquals(null, model.submitError.value)
        // Checked against the API, not the screen, so the review must really have been stored.
        assertTrue(reviewTexts("green-harbor").toString(), "Quick pickup and a calm room." in reviewTexts("green-harbor"))
        // The stand-in averages the three ratings: (4 + 5 + 3) / 3.
        assertEquals(4.0f, dispensaries.getReviews("green-harbor", 50, 0).blockingFirst().first { it.text.startsWith("Quick pickup") }.rating)
    }

    @Test
    fun submittingWithoutRatingsShowsTheRatingErrorsAndSendsNothing() {
        signIn()
        val screen = writeReviewScreen()
        // A snapshot taken before submitting; comparing it afterwards shows that nothing was sent.
        val before = reviewTexts("green-harbor")
        val model = viewModelOf(screen)
        model.setText("No stars given.")
        model.submit()
        Screen.settle { model.showsValidationErrors.value }
        assertTrue(model.showsValidationErrors.value)
        // One error for each unrated category: quality, service and atmosphere.
        assertEquals(3, model.validationErrors.value.size)
        assertEquals(null, model.submittedReviewId.value)
        assertEquals(before, reviewTexts("green-harbor"))
    }

    @Test
    fun aSignedOutUserIsOfferedSignInInsteadOfTheForm() {
        ShadowChoreographer.setPaused(true)
        // There is no signIn here, so the screen opens signed out.
        val screen = open(NavigationRequest.WriteDispensaryReview("green-harbor", "Green Harbor", "", "Portland", "OR"))
        Screen.settle { "Sign in to review this dispensary" in texts(screen) }
        assertTrue(texts(screen).toString(), "Sign in to review this dispensary" in texts(screen))
        assertFalse("Quality" in texts(screen))
    }

    @Test
    fun theGalleryShowsTheDispensaryPhotosAndOpensOneFullSize() {
        ShadowChoreographer.setPaused(true)
        val gallery = open(NavigationRequest.DispensaryPhotoGallery(Dispensary(slug = "green-harbor", name = "Green Harbor")))
        val list = gallery.findViewById<RecyclerView>(melvetix.android.ui.photogallery.R.id.photo_list)
        // Waits for at least two items, then asserts exactly two, so an extra item fails instead
        // of being waited past.
        Screen.settle { (list.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(texts(gallery).toString(), texts(gallery).any { "Green Harbor" in it })
        // Lays the list out at a fixed size so its view holders get bound; before layout,
        // findViewHolderForAdapterPosition gives null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        Screen.settle { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // peek waits without consuming the intent, so the next line can take it.
        Screen.settle { shadowOf(gallery).peekNextStartedActivity() != null }
        val detail = shadowOf(gallery).nextStartedActivity
        assertEquals(DispensaryPhotoDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("local://placeholder_photo", detail.getStringExtra("dispensary_photo_url"))
    }
}
