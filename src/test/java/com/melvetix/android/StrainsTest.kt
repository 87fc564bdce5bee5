package com.melvetix.android

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvetix.android.activities.home.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import melvetix.android.core.auth.ui.v2.AuthCompleteActivity
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.onboarding.OnboardingActivity
import melvetix.android.strains.detail.v1.StrainVideosActivity
import melvetix.android.strains.explore.StrainExploreFragment
import melvetix.mobile.networking.clients.MelvetixApiClient
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import toothpick.Toothpick

/**
 * The strains jobs as a user reaches them: the Strains tab, a strain page, its reviews, where to buy it, its videos.
 * Fixed order: the tests share the backend stand-in, whose data their saves and votes change.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class StrainsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun launch(): MainActivity {
        ShadowChoreographer.setPaused(true)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    /** Texts of Compose and of the Views inside it (review cards are Views in the Compose list). */
    private fun texts(activity: Activity) = Screen.texts(activity.window.decorView) +
        views(activity.window.decorView).filter { it is TextView && it.isShown }.mapNotNull { (it as TextView).text?.toString()?.takeIf(String::isNotBlank) }

    /**
     * Settles for up to three rounds: a loaded machine answers slowly. Compose's global snapshot
     * observer starts once a JVM, on the first test's main looper, so state that flows write off the
     * main thread is announced here as that observer would.
     */
    private fun waitFor(activity: Activity, text: String) {
        repeat(3) { Screen.settle { Snapshot.sendApplyNotifications(); texts(activity).any { it.contains(text) } } }
        assertTrue(texts(activity).toString(), texts(activity).any { it.contains(text) })
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Clicks the nearest clickable Compose node around the text, as a finger on it would. */
    private fun tap(activity: Activity, text: String) {
        for (root in views(activity.window.decorView).filter { it.isShown && it is ViewRootForTest }) {
            var n: SemanticsNode? = Screen.nodes((root as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
                .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } ?: continue
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            n!!.config[SemanticsActions.OnClick].action!!.invoke()
            return
        }
        error("no $text on screen: ${texts(activity)}")
    }

    private fun navigate(activity: MainActivity, request: NavigationRequest) =
        Toothpick.openScope(activity).getInstance(Navigator::class.java).navigateTo(request)

    private val auth get() = Toothpick.openScope(app).getInstance(MelvetixAuthService::class.java)

    /** Signs demo-fern in the way SignInTest does: onboarding's log-in, AppAuth, the sign-in stand-in. */
    private fun logIn(user: String = "demo-fern") = SignIn.fromOnboarding(user)

    @Test
    fun strainsTabShowsTheGenresAndTheirPlaylists() {
        val activity = launch()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_destination_strain_explorer
        val explore = {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)?.childFragmentManager?.fragments
                ?.filterIsInstance<StrainExploreFragment>()?.firstOrNull()
        }
        Screen.settle { explore() != null }
        // What the tab's view model hands its screen: genre titles and their playlists' names.
        var shown = emptyList<String>()
        val job = CoroutineScope(Dispatchers.Default).launch {
            explore()!!.viewModel.genresViewModel.collect { g -> shown = g.map { it.title } + g.flatMap { it.playlists.map { p -> p.name } } }
        }
        repeat(3) { Screen.settle { shown.isNotEmpty() } }
        job.cancel()
        assertTrue(shown.toString(), "Moods" in shown && "Calm evenings" in shown && "Types" in shown)
    }

    @Test
    fun detailOfAStrainShowsItAndSavingItReachesTheBackend() {
        logIn()
        val activity = launch()
        navigate(activity, NavigationRequest.Strain("harbor-haze"))
        waitFor(activity, "aka Dock Haze")
        tap(activity, "52")
        val api = Toothpick.openScope(app).getInstance(MelvetixApiClient::class.java)
        val saved = { runBlocking { api.getFavoriteStrains(20, 0) }.toString() }
        Screen.settle { saved().contains("harbor-haze") }
        assertTrue(saved(), saved().contains("harbor-haze"))
    }

    @Test
    fun whereToBuyListsTheDispensariesThatCarryTheStrain() {
        val activity = launch()
        navigate(activity, NavigationRequest.StrainAvailableNearby("harbor-haze"))
        waitFor(activity, "mi away")
        assertTrue(texts(activity).toString(), "Harbor Haze" in texts(activity))
    }

    @Test
    fun reviewsListShowsTheStrainsReviewsAndAHelpfulVoteReachesTheBackend() {
        logIn("demo-moss")
        val activity = launch()
        navigate(activity, NavigationRequest.StrainReviewList(strainSlug = "harbor-haze"))
        waitFor(activity, "Nice daytime pick.")
        views(activity.window.decorView).first { it.id == melvetix.android.ui.reviews.R.id.helpful_button_layout && it.isShown }.performClick()
        val api = Toothpick.openScope(app).getInstance(melvetix.android.core.network.clients.StrainApiClient::class.java)
        val helpful = { api.getStrainReviews("harbor-haze", 20, 0).blockingGet().first { it.id == 702L }.helpfulCount }
        Screen.settle { helpful() == 2 }
        assertEquals(2, helpful())
    }

    @Test
    fun strainVideosPlayTheStrainsPlaylist() {
        ShadowChoreographer.setPaused(true)
        val intent = Intent(app, StrainVideosActivity::class.java).putExtra("slug", "harbor-haze")
        val activity = Robolectric.buildActivity(StrainVideosActivity::class.java, intent).setup().get()
        waitFor(activity, "Harbor Haze up close")
    }
}
