package com.melvetix.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvetix.android.activities.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers

/**
 * What the finder and delivery tests share: launching MainActivity and reading and tapping its window and the dialogs over it.
 * One class a Map tab test (FinderFilterTest, FinderSortTest): the feature flag's Remote Config instance is static and
 * from the first app in the JVM, so a finder search waits on it after another test's launch.
 */
abstract class FinderScreens {
    protected lateinit var activity: Activity

    protected fun launch(intent: Intent? = null): MainActivity {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val start = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, start).setup().get().also { activity = it }
    }

    protected fun texts() = Screen.texts(activity.window.decorView) + dialogTexts()

    /** Texts of the dialogs (filter screen, sort sheet, address form) that the fragments show over the activity. */
    private fun dialogTexts(): List<String> =
        (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { all(it) }
            .onEach { if (it is melvetix.android.filter.FilterScreenFragment) it.dialog?.window?.decorView?.let(::showWindow) }
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
            .flatMap { Screen.texts(it) }

    /** The window manager's part for the filter screen: its dialog's window is made visible to the app, as on a device;
     * Robolectric leaves it hidden, and Compose then never recomposes the rows. (Not for the address form: drawn, its
     * icons need bitmaps that Robolectric's legacy graphics can't make.) */
    private fun showWindow(decor: View) {
        if (decor.windowVisibility != View.VISIBLE) decor.parent?.let {
            ReflectionHelpers.callInstanceMethod<Any>(it, "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        }
    }

    private fun all(f: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> =
        listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }

    private fun roots(): List<View> = listOf(activity.window.decorView) +
        (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { all(it) }
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }

    /** Waits for [text]: the searches pass through the feature flag's readiness and two HTTP hops. */
    protected fun waitFor(text: String) {
        Screen.settle { texts().any { it.contains(text) } }
        assertTrue("$text not in ${texts()}", texts().any { it.contains(text) })
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Clicks what reads [text], a View or a Compose node, from the topmost window down. */
    protected fun tap(text: String) {
        for (root in roots().reversed()) for (view in views(root).filter { it.isShown }) {
            if (view is ViewRootForTest) {
                val node = Screen.nodes(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { n ->
                    n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(text) } == true
                } ?: continue
                var n: SemanticsNode? = node
                while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                n!!.config[SemanticsActions.OnClick].action!!.invoke()
                return
            }
            if (view is TextView && view.text?.toString() == text) {
                var v: View? = view
                while (v != null && !v.isClickable) v = v.parent as? View
                (v ?: view).performClick()
                return
            }
        }
        error("nothing reads $text")
    }

    protected fun type(label: String, text: String) {
        for (root in roots().reversed()) for (view in views(root).filterIsInstance<ViewRootForTest>()) {
            val node = Screen.nodes(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.SetText) != null &&
                    (Screen.nodes(n) + generateSequence(n.parent) { it.parent }).any { m ->
                        m.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
                    }
            } ?: continue
            node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            return
        }
        error("no field $label")
    }

    protected fun openMapTab() {
        launch()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.nav_destination_map
        val finder = { (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<melvetix.android.finder.FinderFragment>().firstOrNull() }
        // The first search has come back once its filters are in.
        Screen.settle { finder()?.let { it.view != null && it.viewModel.getAvailableFilters().isNotEmpty() } == true }
    }

    protected fun node(text: String): SemanticsNode? = roots().reversed().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
        .flatMap { Screen.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(text) } == true }

    protected fun names() = texts().filter { it in listOf("Green Harbor", "Cedar Lane Wellness", "Lantern House", "Driftwood Delivery") }

    protected fun fragments(): List<androidx.fragment.app.Fragment> =
        (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { all(it) }

    /** Runs [action] and checks that it routes MainActivity's NavController to the dispensary page. */
    protected fun assertOpensDispensary(action: () -> Unit) {
        val nav = ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
        action()
        Screen.settle { nav.currentDestination?.id == R.id.nav_destination_dispensary }
        assertTrue(nav.currentDestination?.id == R.id.nav_destination_dispensary)
    }

    @Before
    fun noMarkers() = ShadowSupportMapFragment.markers.clear()
}

/** The delivery list and address form, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FinderDeliveryTest : FinderScreens() {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun deliveryLinkListsTheDispensariesThatDeliverToTheLocation() {
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("melvetix://delivery"), RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // Two of the stand-in's dispensaries deliver to the device's location: Cedar Lane Wellness and Driftwood Delivery.
        waitFor("Delivery list results counter 2")
    }
}

/** Home's delivery carousel opens the delivery list (one JVM a test class: the list waits on the first app's location). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FinderHomeDeliveryTest : FinderScreens() {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun homesDeliveryCarouselOpensTheDeliveryList() {
        launch()
        // The home feed's "Delivery nearby" block: the stand-in's dispensaries that deliver to the location.
        waitFor("Delivery nearby")
        tap("see all delivery")
        waitFor("Delivery list results counter 2")
    }
}
