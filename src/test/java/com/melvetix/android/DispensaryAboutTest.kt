package com.melvetix.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import melvetix.android.dispensary.R
import melvetix.android.dispensary.about.AboutTabFragment
import melvetix.android.dispensary.businesshours.BusinessHoursDialogFragment
import melvetix.android.dispensary.photo.DispensaryPhotoDetailActivity
import melvetix.android.nav.NavigationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The page's About tab: the address from the stand-in, the info block's rows one under another, its badges apart; the open status opens the week's business hours; a photo opens its detail; the photos header reads its title, then "View all". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DispensaryAboutTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun theAboutTabShowsTheAddressAndTheOpenStatusOpensTheBusinessHours() {
        val app = RuntimeEnvironment.getApplication()
        val (main, page) = DispensaryPage.open(NavigationRequest.Dispensary("green-harbor"))
        // Two quick taps, Reviews then About, before the main looper runs its due tasks: the page stays on the last tab tapped. A stale
        // selection once echoed for ever inside one looper task; past 10 page changes the check throws, which ends the
        // page's subscription, so the test fails instead of hanging.
        val tabs = DispensaryPage.tabs(page)
        val titles = DispensaryPage.tabTitles(page)
        var pageChanges = 0
        page.requireView().findViewById<ViewPager>(R.id.dispensary_tab_container).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = check(++pageChanges <= 10) { "the tab selections echo for ever" }
        })
        listOf("reviews", "about").forEach { tabs.getTabAt(titles.indexOf(DispensaryPage.tabTitle.getValue(it)))!!.select() }
        shadowOf(Looper.getMainLooper()).let { looper -> repeat(50) { if (!looper.isIdle) looper.runOneTask() } }
        Screen.settle { page.childFragmentManager.fragments.any { it is AboutTabFragment && it.isResumed } }
        assertTrue("page changes: $pageChanges", pageChanges <= 10)
        assertEquals(DispensaryPage.tabTitle.getValue("about"), titles[tabs.selectedTabPosition])
        Screen.settle { DispensaryPage.texts(main).any { "100 Pier Street" in it } }
        assertTrue(DispensaryPage.texts(main).toString(), DispensaryPage.texts(main).any { "100 Pier Street" in it })
        // The hours and info block's shown rows stand one under another, none drawn over the one before it.
        val info = main.window.decorView.findViewById<View>(R.id.dispensary_info_address).parent as ViewGroup
        val rows = (0 until info.childCount).map { info.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
        val places = rows.map { "${app.resources.getResourceEntryName(it.id)} ${it.top}-${it.bottom}" }
        assertTrue(places.toString(), rows.size > 2 && rows.zipWithNext().all { (above, below) -> below.top >= above.bottom })
        // The feature badges' words stand apart: a badge beside another begins past the end of the other's text.
        val badges = info.findViewById<ViewGroup>(R.id.dispensary_info_features).children.map { it as TextView }.toList()
        assertTrue(badges.map { "${it.text} ${it.left}-${it.right}" }.toString(), badges.size > 1 && badges.zipWithNext().all { (a, b) -> b.top >= a.bottom || b.left - a.left - a.layout.getLineWidth(0) > 1 })
        DispensaryPage.tap(main) { it.startsWith("Open") || it.startsWith("Closed") }
        val sheet = { page.childFragmentManager.fragments.filterIsInstance<BusinessHoursDialogFragment>().firstOrNull()?.dialog?.window?.decorView }
        Screen.settle { sheet()?.let { Screen.texts(it).any { t -> "9:00" in t || "9am" in t } } == true }
        val hours = sheet()?.let { Screen.texts(it) }
        assertTrue(hours.toString(), hours != null && app.getString(R.string.dispensary_hours_title) in hours && hours.any { "Sunday" in it })

        // The photos section lists the dispensary's photos side by side; a tap on one opens the photo detail.
        val list = { main.window.decorView.findViewById<RecyclerView?>(R.id.dispensary_photos) }
        Screen.settle { (list()?.childCount ?: 0) > 0 }
        val photos = list()!!
        assertTrue((photos.layoutManager as LinearLayoutManager).orientation == RecyclerView.HORIZONTAL && photos.getChildAt(0).height > 0)
        photos.getChildAt(0).performClick()
        Screen.settle { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(DispensaryPhotoDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // With more than four photos (Lantern House) the photos header reads its title first, "View all" at the end of its row.
        val lantern = DispensaryPage.tab<AboutTabFragment>(DispensaryPage.open(NavigationRequest.Dispensary("lantern-house")).second, DispensaryPage.tabTitle.getValue("about")).requireView()
        val section = { lantern.findViewById<View?>(R.id.dispensary_photos)?.parent as View? }
        Screen.settle { section()?.findViewById<View>(R.id.more_button)?.run { isShown && !isLayoutRequested } == true }
        val (more, title) = listOf(R.id.more_button, R.id.title).map { section()!!.findViewById<View>(it) }
        assertTrue("${title.left}-${title.right} ${more.left}-${more.right}", more.top < title.bottom && title.right <= more.left)
    }
}
