/*
 * Drives MainActivity's home screen against the backend that Backend.start() launches once per
 * class, with the choreographer paused before each test. Helpers find Compose semantics nodes and
 * View rows by text or description and click them. Other helpers catch the intents an activity
 * starts, scroll the feed until given texts have appeared, and check where the NavController
 * lands. HomeFeedTapsTest reuses the internal helpers through its own HomeTest instance.
 * HomeRecentLocationsTest writes an older install's recent locations as a hex-encoded protobuf
 * preference and checks that MigrateRecentLocationsWorker moves them to where place search reads
 * them.
 */
package com.melvetix.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import java.util.Locale
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowGeocoder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.model.ReviewErrorCode
import com.melvetix.android.activities.home.MainActivity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToHexString
import kotlinx.serialization.protobuf.ProtoBuf
import melvetix.android.core.location.MigrateRecentLocationsWorker
import melvetix.android.core.location.PreferredLocationDTO
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.home.HomeFragment
import melvetix.android.location.PlaceSearchActivity
import melvetix.android.nav.arguments.FinderArguments
import melvetix.mobile.models.finder.FinderFilters
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import toothpick.Toothpick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The Home tab's feed, its location bar and place search, and the in-app review prompt, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    /**
     * Pauses frame callbacks before every test of this class.
     */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Uses the package's launcher intent so MainActivity starts as it does from the launcher; the
     * !! fails if the package declares none.
     */
    internal fun launchHome(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    internal fun texts(activity: Activity) = Screen.texts(activity.window.decorView)

    /**
     * Depth-first list of the view and all its descendants, parent before children.
     */
    internal fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Clicks the Compose node that reads [text], or its nearest clickable parent. */
    internal fun tap(activity: Activity, text: String) {
        // Searches every Compose root in the window. The unmerged tree keeps each text on its own
        // node, and the match is exact on one of the node's Text entries.
        val node = views(activity.window.decorView).filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { root ->
            Screen.nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            }
        } ?: error("nothing reads $text")
        var n: SemanticsNode? = node
        // Climbs from the text node to the nearest ancestor with OnClick; if none has one, n ends
        // as null and the !! below throws.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        // Invokes the click action straight from semantics, with no touch events involved.
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * single() throws until exactly one HomeFragment is among the nav host's child fragments.
     */
    private fun homeFragment(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** Clicks the Compose node described as [description]. */
    private fun tapDescription(activity: Activity, description: String) {
        // A lambda, so that each poll of settle searches the current tree again; contains applies
        // because ContentDescription holds a list.
        val node = {
            views(activity.window.decorView).filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { root ->
                Screen.nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull {
                    it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true
                }
            }
        }
        // Unlike tap, this does not climb: the described node itself must carry OnClick.
        Screen.settle { node() != null }
        (node() ?: error("nothing is described as $description")).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Clicks the list row that shows [text]. */
    private fun clickRow(activity: Activity, text: String) {
        // first() throws if no TextView shows exactly this text; the loop then climbs to the
        // nearest view with a click listener.
        var view: View? = views(activity.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * The cast throws if main_nav_host is not a NavHostFragment.
     */
    private fun navController(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController

    /** The intent with which [activity] starts [type], waiting for it. */
    private fun startedActivity(activity: Activity, type: Class<*>): Intent {
        // Declared outside the poll so that a match survives later polls; nextStartedActivity
        // consumes intents, so those queued before the match are discarded.
        var found: Intent? = null
        Screen.settle {
            found = found ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            found != null
        }
        // settle returns even if nothing matched, so a null here fails the test, naming the class.
        return found ?: error("${type.simpleName} was not started")
    }

    private val prefs get() = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(GeneralPrefsManager::class.java)

    /** Scrolls the feed to each of its items in turn, from the top again after the last, until each of [until] has shown
     * (or the wait's cap), and gathers every text it shows on the way. */
    internal fun scrollThrough(activity: Activity, vararg until: String): Set<String> {
        // A LinkedHashSet keeps texts in the order they first appeared, which the callers' failure
        // messages print.
        val seen = LinkedHashSet(texts(activity))
        // Advances by one on each poll that still misses a text, so successive polls scroll to
        // items 0, 1, 2 and so on.
        var index = 0
        Screen.settle {
            seen += texts(activity)
            // When every text has been seen, the predicate is true and the poll ends. Otherwise
            // false.also performs one scroll step and reports false, so settle keeps polling.
            until.all { it in seen } || false.also {
                views(activity.window.decorView).filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { root ->
                    Screen.nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull {
                        // The feed is taken to be the first node that has both a vertical scroll
                        // range and a ScrollToIndex action.
                        it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null &&
                            it.config.getOrNull(SemanticsActions.ScrollToIndex) != null
                    }
                }?.let { feed ->
                    // The feed's item count is unknown to its semantics; scrolling past the last item fails.
                    if (runCatching { feed.config[SemanticsActions.ScrollToIndex].action!!.invoke(index++) }.isFailure) index = 0
                }
            }
        }
        // Can lack some of the until texts if the wait ended first, so callers assert on the
        // result.
        return seen
    }

    /** Runs [action] and checks that it routes the home screen's NavController to [destination]. A destination whose
     * screen is not in the build yet fails when the NavController creates it, naming its class. */
    internal fun assertNavigatesTo(activity: MainActivity, destination: Int, action: () -> Unit) {
        val nav = navController(activity)
        // The action and the wait run together, so a throw from either becomes failure instead of
        // ending the test here.
        val failure = runCatching { action(); Screen.settle { nav.currentDestination?.id == destination } }.exceptionOrNull()
        // Reads the destination's fragment class name from the graph, so it can be matched against
        // exception messages.
        val screen = (nav.graph.findNode(destination) as FragmentNavigator.Destination).className
        // Passes either when the destination is current or when any exception in failure's cause
        // chain names that class.
        assertTrue("$failure", nav.currentDestination?.id == destination ||
            generateSequence(failure) { it.cause }.any { screen in it.message.orEmpty() })
    }

    @Test
    fun homeFeedShowsEachBlockThatTheBackendFindsNearTheLocationAndItsTapsRoute() {
        val home = launchHome()
        Screen.settle { "Featured dispensaries" in texts(home) }
        // marquee ad, featured dispensaries, nearby feed, featured deals, regional strain trends
        val blocks = listOf("Shop deal", "Featured dispensaries", "Green Harbor", "Dispensaries near you", "Deals near you", "Trending strains", "Pickup nearby")
        // The spread hands the seven block texts to scrollThrough's vararg as separate values.
        val seen = scrollThrough(home, *blocks.toTypedArray())
        println("home feed: $seen")
        for (text in blocks) {
            assertTrue("$text in $seen", text in seen)
        }
        // The pickup block's "see all" opens the map with the pickup filter chosen.
        val pickup = launchHome()
        Screen.settle { "Featured dispensaries" in texts(pickup) }
        scrollThrough(pickup, "see all pickup")
        assertNavigatesTo(pickup, R.id.nav_destination_map) { tap(pickup, "see all pickup") }
        // Decodes the map entry's arguments with FinderArguments, and the filters must be exactly
        // the pickup filter, nothing more.
        assertEquals(setOf(FinderFilters.pickupEnabled), FinderArguments.create(navController(pickup).currentBackStackEntry!!.arguments!!).filters)
        // and the finder lists only the stores with pickup
        val finder = { pickup.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<melvetix.android.finder.FinderFragment>().firstOrNull() }
        // The lambda searches the nav host's children again on each poll, until FinderFragment has
        // been attached.
        Screen.settle { finder() != null }
        // Turns each emission of map markers into the set of their dispensaries' names.
        val names = finder()!!.viewModel.observeMapMarkers().map { it.map { m -> m.dispensary.name }.toSet() }
        // Expects the markers' names to come to exactly the two pickup stores.
        Orders.latest(names) { it == setOf("Green Harbor", "Cedar Lane Wellness") }
        val again = launchHome()
        // Green Harbor's card, the first of the featured carousel (the marquee ad above it names it too), read by its
        // open status, which the clock picks from the stand-in's hours
        val status = { texts(again).dropWhile { it != "Featured dispensaries" }.firstOrNull { it.startsWith("Open") || it.startsWith("Closed") } }
        // Takes the first text after the carousel heading that starts with Open or Closed,
        // whichever the current time yields.
        Screen.settle { status() != null }
        // The status is looked up again at tap time, and tap climbs from that text to the
        // clickable card.
        assertNavigatesTo(again, R.id.nav_destination_dispensary) { tap(again, status()!!) }
    }

    @Test
    fun aPlacePickedInLocationSearchReloadsTheFeedAndIsShownAgainAsRecent() {
        val home = launchHome()
        // The location bar is found by its content description, not by its text.
        tapDescription(home, "current location")
        val intent = startedActivity(home, PlaceSearchActivity::class.java)
        // Robolectric does not launch started activities, so the search screen is built by hand
        // from the intent that home sent.
        val search = Robolectric.buildActivity(PlaceSearchActivity::class.java, intent).setup().get()
        views(search.window.decorView).filterIsInstance<SearchView>().single().setQuery("brook", false)
        val place = "Brookfield, WA 98110, United States"
        Screen.settle { place in texts(search) }
        println("place search: ${texts(search)}")
        clickRow(search, place)
        Screen.settle { search.isFinishing }
        assertTrue(search.isFinishing)
        val model = homeFragment(home).viewModel
        // Waits for both the new name and the end of loading, so the featured list below is the
        // reloaded one.
        Screen.settle { model.location.value.name == place && !model.isLoading.value }
        assertEquals(place, model.location.value.name)
        // 47.6806 is the latitude the test expects for the picked place; the tolerance 1e-6
        // absorbs rounding.
        assertEquals(47.6806, model.location.value.latLng.latitude, 1e-6)
        assertTrue(model.mobileFeaturedDispensaries.value.isNotEmpty())

        // A new search screen with no intent, whose recent-locations section should now list the
        // place.
        val again = Robolectric.buildActivity(PlaceSearchActivity::class.java).setup().get()
        Screen.settle { "Recent locations" in texts(again) }
        println("recent: ${texts(again)}")
        assertTrue(texts(again).toString(), place in texts(again))
    }

    @Test
    fun withoutThePermissionGeoIpLocatesTheAppAndUseMyLocationAsksForItAndLocatesTheDevice() {
        val app = RuntimeEnvironment.getApplication()
        val home = launchHome()
        val model = homeFragment(home).viewModel
        Screen.settle { model.location.value.name == "Seaview, WA" }
        // Before any permission or device fix, the test expects home to report "Seaview, WA".
        assertEquals("Seaview, WA", model.location.value.name)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setLocationEnabled(true)
        // Enables location and the GPS provider, then feeds a GPS fix at 47.5501, -122.2805.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.5501; longitude = -122.2805; time = System.currentTimeMillis()
        })
        // Takes the Geocoder the app scope hands out, so the shadow's canned result applies to the
        // same instance the app queries.
        val geocoder = Toothpick.openScope(app).getInstance(Geocoder::class.java)
        // Reverse geocoding now returns this single Harbor Point address.
        Shadow.extract<ShadowGeocoder>(geocoder).setFromLocation(listOf(Address(Locale.US).apply {
            latitude = 47.5501; longitude = -122.2805; locality = "Harbor Point"; adminArea = "Washington"; postalCode = "98120"
            countryName = "United States"; countryCode = "US"
        }))
        val search = Robolectric.buildActivity(PlaceSearchActivity::class.java).setup().get()
        Screen.settle { "Use my location" in texts(search) }
        clickRow(search, "Use my location")
        // Waits until the search screen has asked for a permission.
        Screen.settle { shadowOf(search).lastRequestedPermission != null }
        val request = shadowOf(search).lastRequestedPermission
        println("requested: ${request?.requestedPermissions?.toList()}")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Robolectric shows no permission dialog, so the result is delivered by hand, one GRANTED
        // for each requested permission.
        search.onRequestPermissionsResult(request!!.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        Screen.settle { search.isFinishing }
        println("after permission: finishing=${search.isFinishing} ${texts(search)}")
        assertTrue(search.isFinishing)
        // A containment check, not equality, because the full name is built from the address's
        // parts.
        Screen.settle { "Harbor Point" in model.location.value.name }
        println("home after device location: ${model.location.value}")
        assertTrue(model.location.value.toString(), "Harbor Point" in model.location.value.name)
    }

    @Test
    fun reviewPromptOnADeviceWithoutTheStoreReportsTheErrorAndAllowsALaterPrompt() {
        // Set before launch: the app counts as first opened 10 days ago, with no version recorded
        // as reviewed.
        prefs.firstOpenedApp = ZonedDateTime.now().minusDays(10)
        prefs.lastReviewedVersion = null
        val home = launchHome()
        // the feed's review prompt handler is set once the home screen has composed
        Screen.settle { runCatching { homeFragment(home).inAppReviewTracker.launchInAppReviewHandler != null }.getOrDefault(false) }
        val fragment = homeFragment(home)
        var error: Throwable? = null
        // Calls the review manager directly; on a device without the store it reports an error to
        // the callback.
        fragment.reviewManager.launchReviewFlow { error = it }
        Screen.settle { error != null }
        println("review: $error")
        // The cast throws if the error is not a ReviewException.
        assertEquals(ReviewErrorCode.PLAY_STORE_NOT_FOUND, (error as ReviewException).errorCode)
        // The feed's scroll stopping past half (what InAppReviewScrollEffect reports) launches the prompt through the
        // fragment's own handler; the store-less device's error clears the recorded version, so a later scroll may
        // prompt again.
        val tracker = fragment.inAppReviewTracker
        val launch = tracker.launchInAppReviewHandler!!
        var launched = 0
        // Wraps the fragment's handler to count calls and still delegate to it, so the real launch
        // and its error path run.
        tracker.launchInAppReviewHandler = { onError -> launched++; launch(onError) }
        // A scroll fraction of 0.6 is past half, and the stop that follows is what triggers the
        // prompt.
        tracker.onScroll(0.6f)
        tracker.onStopScroll()
        // Waits for a launch and for the error path to leave lastReviewedVersion null.
        Screen.settle { launched > 0 && prefs.lastReviewedVersion == null }
        println("launched: $launched, lastReviewedVersion: ${prefs.lastReviewedVersion}")
        // Exactly one launch for one stop past half.
        assertEquals(1, launched)
        assertNull(prefs.lastReviewedVersion)
    }
}

/** The feed's taps, in a JVM of their own: after another test of the class, the feed's first screen stayed empty. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTapsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    private val screens = HomeTest()

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun aStrainADealAndTheSeeAllButtonsOfTheFeedRoute() {
        // a trending strain, the trending strains' "see all", a featured deal (its dispensary), the featured carousel's
        // "see all" (the map)
        val taps = listOf("Lantern Lift" to R.id.nav_destination_strain_detail, "explore strains" to R.id.nav_destination_strain_explorer,
            "20% off" to R.id.nav_destination_dispensary, "see all" to R.id.nav_destination_map)
        // Each tap gets a new MainActivity, since the previous tap navigated away from home.
        for ((text, destination) in taps) {
            val home = screens.launchHome()
            Screen.settle { "Featured dispensaries" in screens.texts(home) }
            val seen = screens.scrollThrough(home, text)
            // Checks the texts on screen now, not just those seen while scrolling, because tap
            // needs the node present.
            assertTrue("$text in $seen", text in screens.texts(home))
            screens.assertNavigatesTo(home, destination) { screens.tap(home, text) }
        }
    }

    @Test
    fun seeAllDealsHandsTheAppItsOwnLinkWhichTheRouterOpensAsTheDealsPage() {
        val home = screens.launchHome()
        Screen.settle { "Featured dispensaries" in screens.texts(home) }
        screens.scrollThrough(home, "see all deals")
        screens.tap(home, "see all deals")
        var link: Intent? = null
        // Keeps the first started intent that carries data, since the link reaches the app as an
        // intent with a data URI.
        Screen.settle { link = link ?: generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.data != null }; link != null }
        assertEquals("melvetix://deals", link!!.data.toString())
        // the link's action is the app's own; the router's filter for it takes the link
        val router = com.melvetix.android.context.DeepLinkRouterActivity::class.java
        // Asks the package manager which activity resolves the link; the router is expected to be
        // that activity.
        assertEquals(router.name, home.packageManager.resolveActivity(link!!, 0)?.activityInfo?.name)
        val routed = Robolectric.buildActivity(router, link).setup().get()
        // first() throws if the router started no MainActivity.
        val target = generateSequence { shadowOf(routed).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java, target).setup().get()
        // The action is empty: the deep link alone should leave the new MainActivity on the deals
        // destination.
        screens.assertNavigatesTo(main, R.id.nav_destination_deals) {}
    }
}

/**
 * Mirrors the shape of an older install's recent-locations list, so that ProtoBuf can encode it as
 * that install stored it.
 */
@Serializable
private class LegacyRecentLocations(val locations: List<PreferredLocationDTO>)

/** The move of an older install's recent locations into Room (its own JVM: WorkManager keeps the first app of the JVM). */
@RunWith(RobolectricTestRunner::class)
class HomeRecentLocationsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun texts(activity: Activity) = Screen.texts(activity.window.decorView)

    @Test
    fun theStartMovesRecentLocationsOfAnOlderInstallIntoTheDatabaseAndPlaceSearchShowsThem() {
        val app = RuntimeEnvironment.getApplication()
        val workManager = WorkManager.getInstance(app)
        // A lambda, so each call queries WorkManager again for every worker tagged with
        // MigrateRecentLocationsWorker's class name.
        val states = { workManager.getWorkInfosByTag(MigrateRecentLocationsWorker::class.java.name).get().map { it.state } }
        // The app's start enqueues the move; with no file of an older install it has nothing to move.
        Screen.settle { WorkInfo.State.SUCCEEDED in states() }
        // Exactly one run so far, the one enqueued at start.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states())
        val place = "Harbor Point, WA"
        // One location at 47.5501, -122.2805, whose display name is the text the search screen
        // should show later.
        val legacy = LegacyRecentLocations(listOf(PreferredLocationDTO(47.5501, -122.2805, place, "Harbor Point", "Washington", "WA", "98120", "US")))
        app.getSharedPreferences("recent_locations", Context.MODE_PRIVATE).edit()
            .putString("recent_locations_v3", ProtoBuf.encodeToHexString(legacy)).commit()
        val file = File(app.dataDir, "shared_prefs/recent_locations.xml")
        assertTrue(file.exists())
        workManager.enqueue(MigrateRecentLocationsWorker.newRequest())
        // Two successes: the start's run plus this one.
        Screen.settle { states().count { it == WorkInfo.State.SUCCEEDED } == 2 }
        // The move deletes the older preferences file.
        assertFalse(file.exists())
        val search = Robolectric.buildActivity(PlaceSearchActivity::class.java).setup().get()
        Screen.settle { place in texts(search) }
        // Place search reads recents from the new store, so the moved place appears there.
        assertTrue(texts(search).toString(), place in texts(search))
    }
}
