package com.melvetix.android

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melvetix.android.activities.home.MainActivity
import melvetix.android.nav.NavigationRequest
import melvetix.android.user.UserViewModel
import melvetix.mobile.models.user.FollowType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import toothpick.Toothpick

/** Saving and unsaving a deal on the deals screen, signed in; what the stand-in returns follows. */
@RunWith(RobolectricTestRunner::class)
class DealsSaveTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    private fun launch(): MainActivity {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    private fun texts(activity: Activity) = Screen.texts(activity.window.decorView)

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Clicks what reads [text]: a Compose node with a click action, or the nearest clickable View. */
    private fun tap(activity: Activity, text: String) {
        for (view in views(activity.window.decorView).filter { it.isShown }) {
            if (view is ViewRootForTest) {
                var n: SemanticsNode? = Screen.nodes(view.semanticsOwner.unmergedRootSemanticsNode)
                    .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } ?: continue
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

    /** Taps the category filter whose name reads [name]: its image takes the tap. */
    private fun tapFilter(activity: Activity, name: String) {
        val label = views(activity.window.decorView).first { it is TextView && it.id == melvetix.android.deals.R.id.deal_category_name && it.text.toString() == name }
        (label.parent as ViewGroup).findViewById<View>(melvetix.android.deals.R.id.deal_category_image).performClick()
    }

    private fun showDeals(activity: MainActivity, request: NavigationRequest, until: String) {
        activity.navigator.navigateTo(request)
        Screen.settle { until in texts(activity) }
    }

    /** Signs demo-fern in through onboarding, AppAuth and the sign-in stand-in, as SignInTest does. */
    private fun signIn() = SignIn.fromOnboarding()

    /** The save button on the card of the deal titled [title], by its word. */
    private fun tapSave(activity: Activity, title: String) {
        val root = views(activity.window.decorView).filterIsInstance<ViewRootForTest>().first {
            Screen.nodes(it.semanticsOwner.unmergedRootSemanticsNode).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == title } == true }
        }
        var card: SemanticsNode? = Screen.nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }
        while (card!!.config.getOrNull(SemanticsActions.OnClick) == null) card = card.parent
        var save: SemanticsNode? = Screen.nodes(card).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Save deal") }
        while (save!!.config.getOrNull(SemanticsActions.OnClick) == null) save = save.parent
        save.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The empty saved-deals view, a View inside the Compose pager, which Screen.texts does not read. */
    private fun emptySaved(activity: Activity) =
        views(activity.window.decorView).any { it is TextView && it.isShown && it.text.toString() == "Favorite deals empty message" }

    @Test
    fun aSignedInUserSavesADealThenFindsItUnderSavedDealsAndUnsavesIt() {
        ShadowChoreographer.setPaused(true)
        signIn()
        val activity = launch()
        showDeals(activity, NavigationRequest.Deals(), "20% off all flower")
        tapSave(activity, "20% off all flower")
        // the save has reached the stand-in: the deal is a favorite and its follow request is no longer in flight
        val user = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(UserViewModel::class.java)
        Screen.settle { user.state.favoriteIds[FollowType.MENU_DEAL].orEmpty().isNotEmpty() && user.state.followLoadStates[FollowType.MENU_DEAL].orEmpty().isEmpty() }

        tapFilter(activity, "Saved deals")
        Screen.settle { "Buy one tincture, get one half off" !in texts(activity) }
        val saved = texts(activity)
        assertTrue(saved.toString(), "20% off all flower" in saved)
        assertFalse(saved.toString(), "Buy one tincture, get one half off" in saved)

        tapSave(activity, "20% off all flower")
        Screen.settle { emptySaved(activity) }
        assertTrue(texts(activity).toString(), emptySaved(activity))
        // What the stand-in returns next: a new screen's saved deals are empty too.
        tapFilter(activity, "Online deals")
        Screen.settle { "Buy one tincture, get one half off" in texts(activity) }
        tapFilter(activity, "Saved deals")
        Screen.settle { emptySaved(activity) }
        assertTrue(emptySaved(activity))
    }
}
