package com.melvetix.android

import android.view.View
import androidx.core.view.isVisible
import melvetix.android.finder.FinderFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Map tab's banner ad, from the finder service's mobile banner for the location, opens its dispensary's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FinderBannerTest : FinderScreens() {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun bannerAdOfTheAreaOpensItsDispensary() {
        openMapTab()
        val finder = fragments().filterIsInstance<FinderFragment>().first()
        val banner = finder.requireView().findViewById<View>(melvetix.android.finder.R.id.banner_ad_view)!!
        repeat(4) { Screen.settle { banner.isVisible } }
        // The stand-in's banner: the nearest premium or pro dispensary.
        assertEquals("green-harbor", finder.viewModel.observeFinderAd().blockingFirst().dispensary.slug)
        assertOpensDispensary { banner.performClick() }
    }
}

/** A dispensary tapped in the Map tab's list opens its page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FinderOpenTest : FinderScreens() {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun dispensaryTappedInTheListOpensItsPage() {
        openMapTab()
        tap("Finder list")
        waitFor("Lantern House")
        assertOpensDispensary { tap("Lantern House") }
    }
}
