package com.melvetix.android

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvetix.android.activities.home.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The Search tab and the shop it opens, run against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchShopTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun texts(activity: Activity) = Screen.texts(activity.window.decorView)

    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        fun views(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        return views(activity.window.decorView).filter { it.isShown && it is ViewRootForTest }
            .flatMap { Screen.nodes((it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun searchTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_destination_search
        Screen.settle { "Default search suggestion title shop" in texts(activity) }
        return activity
    }

    private fun field(activity: Activity) = composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun type(activity: Activity, text: String) {
        field(activity).config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
    }

    private fun tap(activity: Activity, text: String) {
        var node: SemanticsNode? = composeNodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action?.invoke()
    }

    @Test
    fun typingShowsTheBackendsSuggestionsAndClearingBringsBackTheIntro() {
        val activity = searchTab()
        type(activity, "Harbor")
        Screen.settle { "Green Harbor" in texts(activity) }
        val shown = texts(activity)
        assertTrue(shown.toString(), "Harbor Haze" in shown && "Harbor Haze Flower" in shown)
        assertFalse(shown.toString(), "Cedar Lane Wellness" in shown)
        type(activity, "")
        Screen.settle { "Default search suggestion title shop" in texts(activity) }
        assertFalse("Green Harbor" in texts(activity))
    }

    @Test
    fun submittedSearchShowsResultsByTypeAndABlankOneIsNotSent() {
        val activity = searchTab()
        type(activity, "   ")
        field(activity).config[SemanticsActions.OnImeAction].action?.invoke()
        Screen.settle { false }
        assertFalse(texts(activity).toString(), "Strains" in texts(activity))
        type(activity, "Harbor")
        field(activity).config[SemanticsActions.OnImeAction].action?.invoke()
        Screen.settle { "Dispensaries" in texts(activity) }
        val shown = texts(activity)
        assertTrue(shown.toString(), listOf("All", "Strains", "Dispensaries", "Products").all { it in shown })
        assertTrue(shown.toString(), "Green Harbor" in shown && "Harbor Haze" in shown)
        tap(activity, "Dispensaries")
        Screen.settle { "Cedar Lane Wellness" !in texts(activity) && "Harbor Haze" !in texts(activity) }
        assertTrue(texts(activity).toString(), "Green Harbor" in texts(activity))
    }

    @Test
    fun shopSuggestionOpensTheShopWithProductsNearTheLocation() {
        val activity = searchTab()
        tap(activity, "Default search suggestion title shop")
        Screen.settle { "Harbor Haze Flower" in texts(activity) }
        val shown = texts(activity)
        assertTrue(shown.toString(), "Shop" in shown && "Harbor Haze Flower" in shown)
    }
}
