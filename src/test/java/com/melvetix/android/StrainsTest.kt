package com.melvetix.android

import android.app.Activity
import android.content.Intent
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.strains.detail.v1.StrainVideosActivity
import melvetix.android.strains.photo.StrainPhotoDetailActivity
import melvetix.android.strains.photo.StrainPhotoGalleryActivity
import melvetix.android.strains.explore.StrainExploreFragment
import melvetix.android.strains.listV2.StrainListFragment
import melvetix.android.strains.review.compose.ComposeStrainReviewActivity
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.ui.BetterRatingBar
import android.widget.CheckBox
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import melvetix.mobile.networking.clients.MelvetixApiClient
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import toothpick.Toothpick
import com.melvetix.android.StrainScreens.app
import com.melvetix.android.StrainScreens.formView
import com.melvetix.android.StrainScreens.idle
import com.melvetix.android.StrainScreens.launch
import com.melvetix.android.StrainScreens.logIn
import com.melvetix.android.StrainScreens.navigate
import com.melvetix.android.StrainScreens.tap
import com.melvetix.android.StrainScreens.texts
import com.melvetix.android.StrainScreens.views
import com.melvetix.android.StrainScreens.waitFor

/** What the strains tests share: the app's start, its screen's texts and taps, its navigator. */
object StrainScreens {
    val app get() = RuntimeEnvironment.getApplication()

    fun launch(): MainActivity {
        ShadowChoreographer.setPaused(true)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    /** Texts of Compose and of the Views inside it (review cards are Views in the Compose list). */
    fun texts(activity: Activity) = Screen.texts(activity.window.decorView) +
        views(activity.window.decorView).filter { it is TextView && it.isShown }.mapNotNull { (it as TextView).text?.toString()?.takeIf(String::isNotBlank) }

    /**
     * Settles for up to three rounds: a loaded machine answers slowly. Compose's global snapshot
     * observer starts once a JVM, on the first test's main looper, so state that flows write off the
     * main thread is announced here as that observer would.
     */
    fun waitFor(activity: Activity, text: String) {
        Screen.settle { Snapshot.sendApplyNotifications(); texts(activity).any { it.contains(text) } }
        assertTrue(texts(activity).toString(), texts(activity).any { it.contains(text) })
    }

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Clicks the nearest clickable Compose node around the text, as a finger on it would. */
    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    fun tap(window: View, text: String) {
        for (root in views(window).filter { it.isShown && it is ViewRootForTest }) {
            var n: SemanticsNode? = Screen.nodes((root as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
                .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } ?: continue
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            n!!.config[SemanticsActions.OnClick].action!!.invoke()
            return
        }
        error("no $text on screen: ${Screen.texts(window)}")
    }

    fun navigate(activity: MainActivity, request: NavigationRequest) =
        Toothpick.openScope(activity).getInstance(Navigator::class.java).navigateTo(request)

    /** Signs demo-fern in the way SignInTest does: onboarding's log-in, AppAuth, the sign-in stand-in. */
    fun logIn(user: String = "demo-fern") = SignIn.fromOnboarding(user)

    fun idle() = repeat(10) { Snapshot.sendApplyNotifications(); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }

    /** The first shown View of the review form that [pick] finds, scrolling the form's list down to it. */
    fun formView(form: Activity, pick: (View) -> Boolean): View {
        val list = views(form.window.decorView).filterIsInstance<RecyclerView>().first()
        for (position in 0 until list.adapter!!.itemCount) {
            views(list).firstOrNull { it.isShown && pick(it) }?.let { return it }
            list.scrollToPosition(position); idle()
        }
        return views(list).first { it.isShown && pick(it) }
    }
}

/**
 * The strains jobs as a user reaches them: the Strains tab, a strain page, its reviews, its videos.
 * Fixed order: the tests share the backend stand-in, whose data their saves and votes change.
 * Where to buy, playlists and writing a review have classes, so JVMs, of their own: after another test's
 * app in the same JVM, Compose state that Rx streams feed (the where-to-buy list, its title) stayed unshown.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class StrainsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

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
        Screen.settle { shown.isNotEmpty() }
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
    fun reviewsListShowsTheStrainsReviewsAndAHelpfulVoteReachesTheBackend() {
        logIn("demo-moss")
        val activity = launch()
        navigate(activity, NavigationRequest.StrainReviewList(strainSlug = "harbor-haze"))
        waitFor(activity, "Nice daytime pick.")
        waitFor(activity, "consumption method vaporize")
        // A finger on demo-fern's "Helpful" words: the tap goes to the nearest clickable view around them.
        val word = views(activity.window.decorView).first { it.isShown && it is TextView && it.text.toString() == "Helpful" }
        Screen.tapAround(word)
        val api = Toothpick.openScope(app).getInstance(melvetix.android.core.network.clients.StrainApiClient::class.java)
        val helpful = { api.getStrainReviews("harbor-haze", 20, 0).blockingGet().first { it.id == 702L }.helpfulCount }
        Screen.settle { helpful() == 2 }
        assertEquals(2, helpful())
    }

    @Test
    fun theSpotlightOfAStrainPlaysItsVideos() {
        val activity = launch()
        navigate(activity, NavigationRequest.Strain("harbor-haze"))
        waitFor(activity, "Strain detail spotlight")
        // The play button over the spotlight's image: the first clickable node after the section's title.
        val root = views(activity.window.decorView).first { it.isShown && it is ViewRootForTest && Screen.texts(it).contains("Strain detail spotlight") }
        val nodes = Screen.nodes((root as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        val title = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Strain detail spotlight" } == true }
        nodes.drop(title).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        var started: Intent? = null
        Screen.settle { started = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity; started != null }
        assertEquals(StrainVideosActivity::class.java.name, started!!.component!!.className)
        // The player screen loads the strain's playlist from the stand-in and hands it to the player view.
        val player = Robolectric.buildActivity(StrainVideosActivity::class.java, started).setup().get()
        waitFor(player, "Harbor Haze up close")
    }
}

/** Where to buy a strain nearby. Its own class, so its own JVM (see below). */
@RunWith(RobolectricTestRunner::class)
class StrainsNearbyTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun whereToBuyListsTheDispensariesThatCarryTheStrain() {
        val activity = launch()
        // The screen searches around the app's location, which the app learns from GeoIP after it starts,
        // as a user comes to it from a strain page once located.
        val location = Toothpick.openScope(app).getInstance(LocationService::class.java)
        Screen.settle { location.getCurrentLocation().isValid }
        assertTrue(location.getCurrentLocation().isValid)
        navigate(activity, NavigationRequest.StrainAvailableNearby("harbor-haze"))
        // The stand-in's answer at its GeoIP place: Green Harbor and Cedar Lane carry the strain (the exact-match
        // section, headed "Shop Harbor Haze"), Lantern House carries strains with its effects (the similar section).
        waitFor(activity, "Shop Harbor Haze")
        waitFor(activity, "Lantern House")
        assertTrue(texts(activity).toString(), "7.08 mi away" in texts(activity) && "Available nearby" in texts(activity))
    }
}

/** A strain playlist from the Strains tab, with filter and sort. Its own class, so its own JVM (see below). */
@RunWith(RobolectricTestRunner::class)
class StrainPlaylistTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun playlistFromTheStrainsTabFiltersSortsAndOpensAStrain() {
        val activity = launch()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_destination_strain_explorer
        waitFor(activity, "Calm evenings")
        tap(activity, "Calm evenings")
        waitFor(activity, "Results count 3")
        // What the filter and sort dialogs hand back to the list's view model (the dialogs are the filter area's).
        val model = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<StrainListFragment>().first().viewModel
        model.selectFilters(listOf(model.filters.flatMap { it.options }.first { it.title == "Indica" }))
        waitFor(activity, "Results count 2")
        val zToA = model.currentAvailableSorts.first { it.label == "Z - A" }
        model.selectSort(zToA, model.currentAvailableSorts.indexOf(zToA))
        waitFor(activity, "Sort by Z - A")
        // Indica strains of the playlist, named backwards: Quiet Pine, then Moonwake.
        Screen.settle { texts(activity).firstOrNull { it == "Quiet Pine" || it == "Moonwake" } == "Quiet Pine" }
        assertEquals("Quiet Pine", texts(activity).first { it == "Quiet Pine" || it == "Moonwake" })
        tap(activity, "Quiet Pine")
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last() }
        Screen.settle { shown() is melvetix.android.strains.detail.StrainDetailFragment }
        assertTrue(shown().toString(), shown() is melvetix.android.strains.detail.StrainDetailFragment)
        waitFor(activity, "Quiet Pine")
    }
}

/** Writing a strain review with tags. Its own class, so its own JVM (see below). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StrainReviewWriteTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun writingAReviewWithTagsSendsItAndTheReviewsListShowsIt() {
        logIn("demo-fern")
        val activity = launch()
        // From the strain page, whose scope the form's scope hangs under.
        navigate(activity, NavigationRequest.Strain("sea-glass"))
        waitFor(activity, "write review")
        tap(activity, "write review")
        Screen.settle { shadowOf(activity).peekNextStartedActivity() != null }
        val form = Robolectric.buildActivity(ComposeStrainReviewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The effect tags come from the stand-in's strains; a review needs one.
        val tag = { v: View -> v is CheckBox && v.text.toString() == "relaxed" }
        Screen.settle { runCatching { formView(form, tag) }.isSuccess }
        // A finger on the 4th star's centre: the bar rates 4 and draws stars 1-4 filled, the 5th empty.
        val bar = formView(form) { it.id == melvetix.android.strains.R.id.rating_bar } as BetterRatingBar
        val star = bar.width / bar.numStars
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, star * 3.5f, bar.height / 2f, 0))
        val centres = Screen.starCentres(bar)
        assertEquals(4f to listOf(true, true, true, true, false), bar.rating to centres.map { it == centres[0] })
        (formView(form) { it.id == melvetix.android.strains.R.id.review_input } as TextView).text = (listOf("Smooth and mellow at night.") + (2..7).map { "Line $it." }).joinToString("\n")
        idle()
        formView(form, tag).performClick()
        idle()
        // Form and method: the first choice of each.
        repeat(2) {
            formView(form) { it is RadioGroup && views(it).none { b -> (b as? android.widget.RadioButton)?.isChecked == true } }
                .let { (it as RadioGroup).getChildAt(0).performClick() }
            idle()
        }
        formView(form) { it.id == melvetix.android.strains.R.id.save_button }.performClick()
        Screen.settle { form.isFinishing }
        assertTrue(texts(form).toString(), form.isFinishing)
        navigate(activity, NavigationRequest.StrainReviewList(strainSlug = "sea-glass"))
        waitFor(activity, "Smooth and mellow at night.")
        // Seven lines: the card shows six and "Read more", whose tap lifts the cap.
        waitFor(activity, "Read more")
        val text = views(activity.window.decorView).first { it is TextView && it.text.startsWith("Smooth and mellow") } as TextView
        views(activity.window.decorView).first { it.isShown && it is TextView && it.text.toString() == "Read more" }.performClick()
        Screen.settle { text.maxLines == Int.MAX_VALUE }
        assertEquals(Int.MAX_VALUE, text.maxLines)
    }
}

/** A strain's photo gallery from its link, and a photo's detail from the gallery. Its own class, so its own JVM. */
@RunWith(RobolectricTestRunner::class)
class StrainPhotosTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun theGalleryLinkShowsTheStrainsPhotosAndATapOpensThePhoto() {
        ShadowChoreographer.setPaused(true)
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("melvetix://strain/harbor-haze/photos")).setPackage(app.packageName)
        val router = Robolectric.buildActivity(com.melvetix.android.context.DeepLinkRouterActivity::class.java, link).setup().get()
        val opened = shadowOf(router).nextStartedActivity
        assertEquals(StrainPhotoGalleryActivity::class.java.name, opened.component!!.className)
        val gallery = Robolectric.buildActivity(StrainPhotoGalleryActivity::class.java, opened).setup().get()
        // Titled with the strain's name from its details; its two photos from the stand-in.
        waitFor(gallery, "Photo gallery Harbor Haze")
        val list = gallery.findViewById<RecyclerView>(melvetix.android.ui.photogallery.R.id.photo_list)
        Screen.settle { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var detail: Intent? = null
        Screen.settle { detail = shadowOf(gallery).nextStartedActivity ?: shadowOf(app).nextStartedActivity; detail != null }
        assertEquals(StrainPhotoDetailActivity::class.java.name, detail!!.component!!.className)
        assertEquals(801L, detail!!.getLongExtra("photo_id", 0))
        assertEquals("Harbor Haze", detail!!.getStringExtra("extra_strain_name"))
        // The detail screen loads the photo by its id from the stand-in: demo-moss's photo of Harbor Haze.
        val screen = Robolectric.buildActivity(StrainPhotoDetailActivity::class.java, detail).setup().get()
        waitFor(screen, "demo-moss")
        assertTrue(texts(screen).toString(), texts(screen).any { it.contains("2024") })
    }
}

/**
 * Flagging a strain review from the reviews list. Its own class, so its own JVM (see above). Drawn as on a phone
 * (StartApp's window and text measures), so a card's rows take the heights their words need.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StrainReviewFlagTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun aFlagConfirmedInTheDialogReachesTheBackend() {
        logIn("demo-moss")
        val activity = launch()
        navigate(activity, NavigationRequest.StrainReviewList(strainSlug = "harbor-haze"))
        waitFor(activity, "Nice daytime pick.")
        // demo-fern's review: its card's Report, then the dialog's OK.
        val card = views(activity.window.decorView).filterIsInstance<melvetix.android.ui.strain.review.StrainReviewCardView>()
            .first { views(it).any { v -> v is TextView && v.text.toString() == "Nice daytime pick." } }
        // Its effects row shows whole: "creative" is as tall on screen as it measures on its own.
        val creative = views(card).first { it is TextView && it.text.toString() == "creative" }
        val shown = android.graphics.Rect().also { creative.getGlobalVisibleRect(it) }.height()
        creative.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        assertEquals("creative's visible height", creative.measuredHeight, shown)
        card.viewBinding.reportButton.performClick()
        Screen.settle { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        // The stand-in keeps the flag: the user's profile now lists the review among the flagged ones. The app's HTTP
        // cache keeps a GET for 10 minutes, so each read asks the stand-in afresh.
        val scope = Toothpick.openScope(app)
        val users = scope.getInstance(melvetix.android.core.network.clients.UserApiClient::class.java)
        val flagged = { scope.getInstance(okhttp3.Cache::class.java).evictAll(); users.getUserProfile().blockingGet().reviewsFlagged }
        Screen.settle { 702L in flagged() }
        assertTrue(flagged().toString(), 702L in flagged())
    }
}
