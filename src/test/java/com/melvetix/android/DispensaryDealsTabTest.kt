package com.melvetix.android

import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.dispensary.deal.DispensaryDealsTabFragment
import melvetix.android.dispensary.menu.DispensaryMenuFragment
import melvetix.android.dispensary.menu.ui.MenuItemViewHolderModel
import melvetix.android.nav.NavigationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The page's Deals tab: the stand-in's menu deals and promotions for the dispensary, and a deal card's tap. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DispensaryDealsTabTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun theDealsTabShowsTheMenuDealsAndPromotionsAndADealCardOpensTheMenuWithItsItems() {
        val (_, page) = DispensaryPage.open(NavigationRequest.Dispensary("green-harbor"))
        val deals = DispensaryPage.tab<DispensaryDealsTabFragment>(page, DispensaryPage.tabTitle.getValue("deals")).requireView()
        Screen.settle { Screen.texts(deals).containsAll(listOf("20% off all flower", "Harbor happy hour")) }
        val texts = Screen.texts(deals)
        assertTrue(texts.toString(), "20% off all flower" in texts && "Harbor happy hour" in texts)

        // The deal card's tap opens the Menu tab filtered to the deal: of the menu's three items, the flower. The Menu tab's
        // page, kept beside it by the ViewPager, reads the deal too (its deal banner, not clickable): the tap is the Deals tab's.
        DispensaryPage.tap(deals) { it == "20% off all flower" }
        Screen.settle { page.childFragmentManager.fragments.any { it is DispensaryMenuFragment && it.isResumed } }
        var names: List<String> = emptyList()
        val menu = page.childFragmentManager.fragments.filterIsInstance<DispensaryMenuFragment>().first()
        val rows = menu.viewModel.observeVMs().observeOnMainThread().subscribe { r -> names = r.filterIsInstance<MenuItemViewHolderModel>().map { it.menuItemCardViewModel.menuItem.name } }
        Screen.settle { names.isNotEmpty() && names.toSet() == setOf("Harbor Haze Flower") }
        rows.dispose()
        assertEquals(setOf("Harbor Haze Flower"), names.toSet())
    }
}
