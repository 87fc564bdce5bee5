/*
 * Picks a place in PlaceSearchActivity, then acts out a restart. It builds a fresh LocationService
 * through LocationServiceProvider, injected from the application's Toothpick scope, and checks
 * that this service reports the picked place's name and coordinates. It then binds that service
 * into the scope as a test module and launches MainActivity from the launcher intent. The test
 * expects home to show the place.
 */
package com.melvetix.android

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.melvetix.android.activities.home.MainActivity
import melvetix.android.core.ext.newModule
import melvetix.android.core.location.LocationServiceProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.location.PlaceSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import toothpick.Toothpick

/** A place picked in place search is kept in the "preferred_location" preferences and read back by the next start. */
@RunWith(RobolectricTestRunner::class)
class HomePreferredLocationTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    /**
     * Flattens the hierarchy depth-first: the view comes first, then each child's whole subtree in
     * child order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun aPickedPlaceIsReadBackByAFreshLocationServiceAndShownOnHome() {
        // Pauses the choreographer so that frames do not run on their own timing.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val place = "Brookfield, WA 98110, United States"
        val search = Robolectric.buildActivity(PlaceSearchActivity::class.java).setup().get()
        // single() throws unless the screen holds exactly one SearchView; submit is false, so only
        // the query text changes.
        views(search.window.decorView).filterIsInstance<SearchView>().single().setQuery("brook", false)
        Screen.settle { place in Screen.texts(search.window.decorView) }
        // The matching TextView need not be clickable itself, so the loop below climbs to the
        // nearest ancestor with a click listener.
        var row: View? = views(search.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == place }
        // parent as? View yields null at the root, whose parent is not a View; the !! below then
        // fails the test.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        Screen.settle { search.isFinishing }

        // The next start: a new LocationService, built as the app's scope builds it, in place of the one in memory.
        val scope = Toothpick.openScope(app)
        // Fields are injected from the app scope before get(), so the provider builds the service
        // as the app would instead of reusing the one the search activity used.
        val restarted = LocationServiceProvider().also { Toothpick.inject(it, scope) }.get()
        assertEquals(place, restarted.getPreferredLocation().name)
        // 47.6806 is the latitude the test expects for the picked place; the tolerance 1e-6
        // absorbs floating-point rounding.
        assertEquals(47.6806, restarted.getCurrentLocation().latLng.latitude, 1e-6)
        // From here on the scope hands this instance to anything that injects LocationService,
        // including the MainActivity below.
        scope.installTestModules(newModule { bind(LocationService::class.java).toInstance(restarted) })

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        Screen.settle { Screen.texts(home.window.decorView).any { it.startsWith("Brookfield") } }
        // Prints the home texts so a failing run shows what the screen held.
        println("home after restart: ${Screen.texts(home.window.decorView)}")
        assertTrue(Screen.texts(home.window.decorView).any { it.startsWith("Brookfield") })
    }
}
