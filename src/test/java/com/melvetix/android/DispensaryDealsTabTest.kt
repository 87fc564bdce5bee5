package com.melvetix.android

import melvetix.android.dispensary.deal.DispensaryDealsTabFragment
import melvetix.android.nav.NavigationRequest
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The page's Deals tab: the stand-in's menu deals and promotions for the dispensary. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DispensaryDealsTabTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun theDealsTabShowsTheMenuDealsAndPromotions() {
        val (main, page) = DispensaryPage.open(NavigationRequest.Dispensary("green-harbor"))
        DispensaryPage.tab<DispensaryDealsTabFragment>(page, DispensaryPage.tabTitle.getValue("deals"))
        Screen.settle { "20% off all flower" in DispensaryPage.texts(main) && "Harbor happy hour" in DispensaryPage.texts(main) }
        val texts = DispensaryPage.texts(main)
        assertTrue(texts.toString(), "20% off all flower" in texts && "Harbor happy hour" in texts)
    }
}
