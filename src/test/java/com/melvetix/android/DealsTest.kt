/*
 * Drives MainActivity under Robolectric to check the deals screen and the promotion detail. Each
 * test builds the activity, sends it a NavigationRequest through its navigator or a link intent,
 * and passes Screen.settle a condition on the on-screen texts. It then asserts on what
 * Screen.texts reads from the window. The helpers walk the whole view tree: tap clicks a Compose
 * semantics node or a TextView by its exact text, and tapFilter clicks a category's image found
 * next to its name label. DealsScreenTest calls these internal helpers through a throwaway
 * DealsTest instance.
 */
package com.melvetix.android

import android.app.Activity
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import java.net.HttpURLConnection
import java.net.URL
import melvetix.android.core.auth.ui.v2.AuthCompleteActivity
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.onboarding.OnboardingActivity
import net.openid.appauth.AuthorizationManagementActivity
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick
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
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.android.activities.home.MainActivity
import melvetix.android.nav.NavigationRequest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/** The deals screen and promotion detail, reached through MainActivity's Navigator as the app's own requests are. */
@RunWith(RobolectricTestRunner::class)
class DealsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    internal fun launch(): MainActivity {
        // The choreographer is paused before setup so the activity's first frames are already
        // under the paused state.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test at once if the package declares no launcher activity; the intent
        // still opens MainActivity, because buildActivity names that class.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // screen is laid out before the test reads it.
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    internal fun texts(activity: Activity) = Screen.texts(activity.window.decorView)

    /**
     * Pre-order flattening: the view comes first, then each child's subtree in child order, so tap
     * finds a parent before its descendants.
     */
    internal fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Clicks what reads [text]: a Compose node with a click action, or the nearest clickable View. */
    internal fun tap(activity: Activity, text: String) {
        // isShown holds only if the view and all its ancestors are visible, so hidden pages and
        // tabs cannot take the tap.
        for (view in views(activity.window.decorView).filter { it.isShown }) {
            if (view is ViewRootForTest) {
                // A Compose root without a matching node is skipped, and the loop goes on to the
                // next shown view.
                var n: SemanticsNode? = Screen.nodes(view.semanticsOwner.unmergedRootSemanticsNode)
                    .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } ?: continue
                // Climbs to the nearest ancestor with a click action; if there is none, n ends as
                // null and the !! below fails the test.
                while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                // Calls the click action's lambda directly, with no touch events.
                n!!.config[SemanticsActions.OnClick].action!!.invoke()
                return
            }
            if (view is TextView && view.text?.toString() == text) {
                var v: View? = view
                // The climb stops where the parent is not a View (the window root); v is then
                // null, and the TextView itself is clicked.
                while (v != null && !v.isClickable) v = v.parent as? View
                (v ?: view).performClick()
                return
            }
        }
        // Throws IllegalStateException so the failure names the text that was not found.
        error("nothing reads $text")
    }

    /** Taps the category filter whose name reads [name]: its image takes the tap. */
    internal fun tapFilter(activity: Activity, name: String) {
        // first throws NoSuchElementException when no shown or hidden label with the category-name
        // id reads name.
        val label = views(activity.window.decorView).first { it is TextView && it.id == melvetix.android.deals.R.id.deal_category_name && it.text.toString() == name }
        (label.parent as ViewGroup).findViewById<View>(melvetix.android.deals.R.id.deal_category_image).performClick()
    }

    internal fun showDeals(activity: MainActivity, request: NavigationRequest, until: String) {
        activity.navigator.navigateTo(request)
        // navigateTo does not wait for the new screen, so the test is held until the until text
        // appears.
        Screen.settle { until in texts(activity) }
    }

    @Test
    fun promotionDetailShowsItsDispensaryTermsAndRelatedDeals() {
        val activity = launch()
        showDeals(activity, NavigationRequest.Promotion("9002"), "First delivery free")
        val shown = texts(activity)
        // One read of the texts must hold the deal title, its dispensary and the section heading
        // together.
        assertTrue(shown.toString(), shown.containsAll(listOf("First delivery free", "Cedar Lane Wellness", "Deal details dispensary details")))
        // The related deals come last, below the terms.
        activity.findViewById<RecyclerView>(melvetix.android.deals.R.id.recycler_view).scrollToPosition(3)
        // The related-deals heading is only asserted after the scroll, once the list has bound
        // that row.
        Screen.settle { "Deal details related deals" in texts(activity) }
        assertTrue(texts(activity).toString(), "Deal details related deals" in texts(activity))
    }

    @Test
    fun aDealsLinkWithItsIdOpensThePromotion() {
        // This test builds its activity itself instead of using launch, so it pauses the
        // choreographer here.
        ShadowChoreographer.setPaused(true)
        // As DeepLinkDispatch hands a deals/{extra_deal_id} link on: the link as data, its id as the extra.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("melvetix://deals/9001")).putExtra("extra_deal_id", "9001")
        // The intent carries no component; buildActivity sets MainActivity as its target.
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        Screen.settle { "Harbor happy hour" in texts(activity) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Harbor happy hour", "Green Harbor")))
    }
}

/** The deals screen in a JVM of its own: after an earlier app in the same JVM its deal cards never come. */
@RunWith(RobolectricTestRunner::class)
class DealsScreenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun dealsScreenShowsNearbyDealsByCategoryAndInStoreSpecials() = with(DealsTest()) {
        val activity = launch()
        showDeals(activity, NavigationRequest.Deals(), "Green Harbor")
        val online = texts(activity)
        assertTrue(online.toString(), online.containsAll(listOf("20% off all flower", "Buy one tincture, get one half off")))
        // The stand-in's filters for the area follow the three fixed ones.
        assertTrue(online.toString(), online.containsAll(listOf("Saved deals", "Online deals", "In-store specials", "Flower", "Tincture")))

        tapFilter(activity, "Tincture")
        // The filter counts as applied once the flower deal leaves the texts; the tincture deal
        // must still be shown.
        Screen.settle { "20% off all flower" !in texts(activity) }
        assertTrue(texts(activity).toString(), "Buy one tincture, get one half off" in texts(activity))
        assertFalse("20% off all flower" in texts(activity))

        tapFilter(activity, "In-store specials")
        // The in-store list must show both specials after its filter is tapped.
        Screen.settle { "Harbor happy hour" in texts(activity) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Harbor happy hour", "First delivery free")))
    }
}
