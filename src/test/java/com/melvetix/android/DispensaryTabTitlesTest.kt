/*
 * Opens the dispensary page through MainActivity's Navigator and checks the four tab titles in
 * order. It then finds the strip's "About" text by walking the whole view tree and clicks it the
 * way a finger would. It passes once an AboutTabFragment is resumed among the page's child
 * fragments and the strip reports index 2 as selected.
 */
package com.melvetix.android

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import melvetix.android.dispensary.about.AboutTabFragment
import melvetix.android.nav.NavigationRequest
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The page's tab strip reads the tabs' names, and a tap on a name switches to that tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DispensaryTabTitlesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun tappingTheAboutTitleOpensTheAboutTab() {
        val (_, page) = DispensaryPage.open(NavigationRequest.Dispensary("green-harbor"))
        val strip = DispensaryPage.tabs(page)
        assertEquals(listOf("Menu", "Deals", "About", "Reviews"), DispensaryPage.tabTitles(page))
        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        var title: View? = all(strip).first { it is TextView && it.text.toString() == "About" }
        // The text view may not take clicks itself, so this climbs to the first clickable parent.
        // If none is clickable it ends at null, and the !! below throws.
        while (title != null && !title.isClickable) title = title.parent as? View
        title!!.performClick()
        Screen.settle { page.childFragmentManager.fragments.any { it is AboutTabFragment && it.isResumed } }
        assertEquals(2, strip.selectedTabPosition)
    }
}
