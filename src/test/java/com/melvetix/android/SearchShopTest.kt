/*
 * Drives MainActivity's Search tab under Robolectric and reads the screen from the drawn views and
 * their Compose semantics. searchTab builds the activity, selects the tab and waits for the intro
 * suggestions. type and tap then invoke semantics actions directly on the matching nodes. The
 * analytics test installs its module before building the activity.
 */
package com.melvetix.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvetix.android.activities.home.MainActivity
import melvetix.android.core.ext.newModule
import melvetix.mobile.ui.analytics.AnalyticsClient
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import toothpick.Toothpick

/** The Search tab and the shop it opens, run against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchShopTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    /**
     * Runs before every test, so frame callbacks fire only as the clock advances.
     */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /** Draws the window first, as each frame on a device does: Compose lays out what changed when it draws. */
    private fun texts(activity: Activity): List<String> {
        val root = activity.window.decorView
        // A window that has not been laid out yet has zero size, and no bitmap can be created at
        // zero size, so drawing is skipped until then.
        if (root.width > 0 && root.height > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        return Screen.texts(root)
    }

    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        fun views(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        // Only shown Compose roots are read, and the unmerged tree keeps each text and each action
        // on its own node.
        return views(activity.window.decorView).filter { it.isShown && it is ViewRootForTest }
            .flatMap { Screen.nodes((it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun searchTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId selects the item as a tap on it would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_destination_search
        Screen.settle { "Default search suggestion title shop" in texts(activity) }
        return activity
    }

    /**
     * Takes the first node that accepts SetText, and throws if the screen has no editable field.
     */
    private fun field(activity: Activity) = composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun type(activity: Activity, text: String) {
        // SetText replaces the whole content, so the field reads exactly the given text and
        // nothing is appended.
        field(activity).config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
    }

    private fun tap(activity: Activity, text: String) {
        var node: SemanticsNode? = composeNodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // A text node is rarely clickable itself, so this climbs to the nearest ancestor with
        // OnClick. If there is none, node ends null and the next line throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action?.invoke()
    }

    @Test
    fun typedTextLeavesTheIntroAndClearingItBringsTheIntroBack() {
        val activity = searchTab()
        val intro = listOf("Default search suggestion title shop", "Default search suggestion title top deals", "Default search suggestion title doctors")
        assertTrue(texts(activity).toString(), intro.all { it in texts(activity) })
        type(activity, "") // the field starts with the last submitted query
        type(activity, "Harbor")
        // Waits for one result, then checks that a second result shows and that every intro
        // suggestion is gone.
        Screen.settle { "Green Harbor" in texts(activity) }
        assertTrue(texts(activity).toString(), "Harbor Haze" in texts(activity) && intro.none { it in texts(activity) })
        // Clearing the field must bring back all three intro suggestions.
        type(activity, "")
        Screen.settle { intro.all { it in texts(activity) } }
        assertTrue(texts(activity).toString(), intro.all { it in texts(activity) })
    }

    @Test
    fun shopSuggestionOpensTheShopForTheLocationWithItsFilters() {
        val activity = searchTab()
        tap(activity, "Default search suggestion title shop")
        // All three texts are checked on one drawn screen.
        Screen.settle { "Shopping near Seaview, WA" in texts(activity) }
        val shown = texts(activity)
        assertTrue(shown.toString(), "Shopping near Seaview, WA" in shown && "Filters" in shown && "Shop search" in shown)
    }

    @Test
    fun shopSearchLogsTheQueryTypedNotEachKeystroke() {
        val queries = mutableListOf<Any?>()
        // This must run before searchTab, so the activity gets the recording client.
        Toothpick.openScope(RuntimeEnvironment.getApplication()).installTestModules(newModule {
            bind(AnalyticsClient::class.java).toInstance(object : AnalyticsClient {
                override fun logEvent(name: String, params: Map<String, Any>) {
                    // Only shop searches are recorded.
                    if (name == "search" && params["search_type"] == "shop") queries += params["query"]
                }
            })
        })
        val activity = searchTab()
        tap(activity, "Default search suggestion title shop")
        Screen.settle { "Shopping near Seaview, WA" in texts(activity) }
        // typed quickly: each keystroke reaches the screen, well within the debounce
        for (text in listOf("H", "Ha", "Har")) {
            type(activity, text)
            // idle runs only the work that is due now and does not advance the clock, so each
            // keystroke is delivered while any delayed task stays pending.
            shadowOf(Looper.getMainLooper()).idle()
        }
        Screen.settle { queries.isNotEmpty() }
        SearchShop.pause(1000)
        // Exactly one event, for the last text: a log for "H" or "Ha", or a second "Har", fails.
        assertEquals(listOf("Har"), queries)
    }
}
