package com.melvetix.android

import android.view.View
import com.melvetix.android.activities.home.MainActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.CopyOnWriteArrayList
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.rv.HeaderVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.dispensary.R
import melvetix.android.dispensary.menu.DispensaryMenuFragment
import melvetix.android.dispensary.menu.DispensaryMenuViewModel
import melvetix.android.dispensary.menu.ui.ActiveCartDealVM
import melvetix.android.dispensary.menu.ui.MenuItemViewHolderModel
import melvetix.android.dispensary.menu.ui.SponsoredMenuItemsRVM
import melvetix.android.dispensary.menu.itemdetail.MenuItemFragment
import melvetix.android.dispensary.menu.itemdetail.addtobag.MenuItemAddToBagVM
import melvetix.android.dispensary.menu.itemdetail.header.MenuItemHeaderVM
import melvetix.android.dispensary.menu.itemdetail.offers.MultiOfferRVM
import melvetix.android.dispensary.menu.itemdetail.offers.OffersBottomSheetDialogFragment
import melvetix.android.dispensary.menu.itemdetail.offers.SingleOfferRVM
import melvetix.android.dispensary.menu.itemdetail.variant.MenuItemVariantCarouselVM
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.mobile.models.Sort
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import toothpick.Toothpick

/** The dispensary page's Menu tab and a menu item's page, as the app opens them; the stand-in answers. One JVM a class:
 *  Compose's recomposer is bound to the first app of the JVM, and the offers sheet recomposes when its offers arrive. */
@RunWith(RobolectricTestRunner::class)
abstract class MenuPages {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    protected val disposables = CompositeDisposable()

    @After
    fun dispose() = disposables.clear()

    /** The Menu tab of the page that NavigationRequest.Dispensary opens, its view model as DispensaryMenuFragment was injected. */
    protected fun menuTab(slug: String): DispensaryMenuFragment {
        val (_, page) = DispensaryPage.open(NavigationRequest.Dispensary(slug))
        Screen.settle { page.childFragmentManager.fragments.any { it is DispensaryMenuFragment && it.isResumed } }
        return page.childFragmentManager.fragments.filterIsInstance<DispensaryMenuFragment>().first()
    }

    /** The rows the tab's list shows, as the fragment renders each list the view model builds. */
    protected fun rows(model: DispensaryMenuViewModel): CopyOnWriteArrayList<List<MappingModel<*>>> {
        val lists = CopyOnWriteArrayList<List<MappingModel<*>>>()
        disposables += model.observeVMs().observeOnMainThread().subscribe { lists += it }
        return lists
    }

    protected fun itemNames(rows: List<MappingModel<*>>) =
        rows.filterIsInstance<MenuItemViewHolderModel>().map { it.menuItemCardViewModel.menuItem.name }

}

class DispensaryMenuTest : MenuPages() {
    @Test
    fun theMenuShowsTheDealBannerSponsoredBrandAndItemsAndReloadsInTheChosenSort() {
        val model = menuTab("green-harbor").viewModel
        val lists = rows(model)
        fun complete() = lists.lastOrNull()?.let { rows ->
            rows.any { it is ActiveCartDealVM } && rows.any { it is SponsoredMenuItemsRVM } && itemNames(rows).size == 3
        } == true
        Screen.settle { complete() }
        val rows = lists.last()
        // The active recreational deal's banner, then the brand with most items on this menu, then staff picks.
        assertEquals("20% off all flower", rows.filterIsInstance<ActiveCartDealVM>().single().dealBanner.header)
        val sponsored = rows.filterIsInstance<SponsoredMenuItemsRVM>().single()
        assertEquals("North Ridge Farms", sponsored.brandName)
        assertEquals(listOf("Harbor Haze Flower", "Quiet Pine Pre-roll"), itemNames(sponsored.menuItemViewHolderModels))
        val staffPicks = RuntimeEnvironment.getApplication().getString(R.string.dispensary_menu_label_staff_pick_items)
        assertEquals(listOf(staffPicks, "Harbor Haze Flower"), rows.dropWhile { it !is HeaderVM }.take(2).map {
            (it as? HeaderVM)?.header ?: (it as MenuItemViewHolderModel).menuItemCardViewModel.menuItem.name
        })
        assertEquals(listOf("Harbor Haze Flower", "Quiet Pine Pre-roll", "Lantern Lift Cartridge"), itemNames(rows))
        // Harbor Haze Flower's card prices its first size (1/8 oz, $35.00) after the flower deal's 20 % off.
        assertEquals("\$28.00", rows.filterIsInstance<MenuItemViewHolderModel>().first { it.menuItemCardViewModel.menuItem.name == "Harbor Haze Flower" }
            .menuItemCardViewModel.variantDisplayModel!!.price)

        // The sort the stand-in offers; the menu reloads in its order.
        var sorts: List<Sort> = emptyList()
        disposables += model.availableSorts.subscribe { sorts = it }
        Screen.settle { sorts.isNotEmpty() }
        model.selectSort(sorts.first { it.label == "Price: high to low" })
        Screen.settle { complete() && itemNames(lists.last()).last() == "Quiet Pine Pre-roll" }
        assertEquals(listOf("Harbor Haze Flower", "Lantern Lift Cartridge", "Quiet Pine Pre-roll"), itemNames(lists.last()))

        // Cedar Lane holds both licences: its picker switches to the med menu (the stand-in's answer to
        // filter[medical]=true) and back.
        val cedar = menuTab("cedar-lane-wellness")
        val cedarLists = rows(cedar.viewModel)
        fun pick(option: Int, item: String) {
            cedar.requireView().findViewById<View>(R.id.menu_type_button).performClick()
            val picker = { cedar.childFragmentManager.findFragmentByTag("menu-type-picker")?.view }
            Screen.settle { picker() != null }
            picker()!!.findViewById<View>(option).performClick()
            picker()!!.findViewById<View>(R.id.confirm_button).performClick()
            Screen.settle { cedarLists.lastOrNull()?.let { item in itemNames(it) } == true }
            assertEquals(item, itemNames(cedarLists.last()).first())
        }
        pick(R.id.menu_type_option_med, "Sea Glass CBD Tincture")
        // Its buy-one-get-one deal is an offer: one price, none struck.
        assertEquals("", cedarLists.last().filterIsInstance<MenuItemViewHolderModel>().first().menuItemCardViewModel.variantDisplayModel!!.originalPrice)
        pick(R.id.menu_type_option_rec, "Harbor Haze Flower")
    }

}

class DispensaryMenuItemTest : MenuPages() {
    @Test
    fun aMenuItemShowsItsSizesAndOfferAndAddsToCartOnTheWebProductPage() {
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        generateSequence { shadowOf(main).nextStartedActivity }.count()
        Toothpick.openScope(main).getInstance(Navigator::class.java)
            .navigateTo(NavigationRequest.MenuItem(101, 1012, "green-harbor", "harbor-haze", false, null, false))
        val page = {
            main.supportFragmentManager.findFragmentById(com.melvetix.android.R.id.main_nav_host)?.childFragmentManager?.fragments
                ?.filterIsInstance<MenuItemFragment>()?.firstOrNull()
        }
        Screen.settle { page()?.adapter?.getItems()?.any { it is MenuItemAddToBagVM } == true }
        val rows = page()!!.adapter.getItems()
        assertEquals("Harbor Haze Flower", rows.filterIsInstance<MenuItemHeaderVM>().single().menuItem.name)
        val sizes = rows.filterIsInstance<MenuItemVariantCarouselVM>().single().variants
        assertEquals(listOf(1011L to false, 1012L to true), sizes.map { it.displayModel.variant.id to it.isSelected })
        assertEquals("20% off all flower", rows.filterIsInstance<SingleOfferRVM>().single().displayModel.menuDeal.title)
        // The list lays its rows out on screen (it had no layout manager and drew nothing).
        val list = page()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(melvetix.android.dispensary.R.id.menu_item_list)
        Screen.settle { list.childCount > 0 }
        assertTrue(list.childCount > 0)

        // Add to cart goes to the web: the address transfer, then the product page with the chosen size. The list
        // scrolls to the button, whose icon is drawn as a vector, and a tap on it starts it.
        list.scrollToPosition(page()!!.adapter.getItems().indexOfFirst { it is MenuItemAddToBagVM })
        val button = { list.findViewById<android.view.View>(R.id.add_to_bag_button) }
        Screen.settle { button()?.isShown == true }
        button()!!.performClick()
        Screen.settle { shadowOf(main).peekNextStartedActivity() != null }
        val url = shadowOf(main).nextStartedActivity.dataString.orEmpty()
        assertTrue(url, "/dispensary-info/green-harbor/p/101/product" in url && "variant=1012" in url)

        // Lantern Lift Cartridge has two offers: "view all" lists both, read from the page's store, and a tap on one
        // opens the menu narrowed to its deal.
        // A menu item opened through the app's navigator, its page scrolled to its first row of [rowType].
        fun openAt(item: NavigationRequest.MenuItem, rowType: Class<*>) {
            Toothpick.openScope(main).getInstance(Navigator::class.java).navigateTo(item)
            val row = { page()?.adapter?.getItems()?.indexOfFirst { rowType.isInstance(it) } ?: -1 }
            Screen.settle { row() >= 0 }
            page()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.menu_item_list).scrollToPosition(row())
        }
        openAt(NavigationRequest.MenuItem(121, 1211, "lantern-house", "lantern-lift", false, null, false), MultiOfferRVM::class.java)
        Screen.settle { "Menu item offers view all" in DispensaryPage.texts(main) }
        DispensaryPage.tap(main) { it == "Menu item offers view all" }
        val sheet = { page()!!.childFragmentManager.fragments.filterIsInstance<OffersBottomSheetDialogFragment>().firstOrNull() }
        val offers = listOf("Vape bar: 10% off cartridges", "\$3 off Lantern Lift")
        Screen.settle { sheet()?.view?.let { Screen.texts(it).containsAll(offers) } == true }
        assertTrue("${page()?.childFragmentManager?.fragments} ${sheet()?.view?.let(Screen::texts)}", Screen.texts(sheet()!!.requireView()).containsAll(offers))
        DispensaryPage.tap(sheet()!!.requireView()) { it == offers[1] }
        val dispensary = DispensaryPage.shown(main)
        Screen.settle { dispensary.childFragmentManager.fragments.any { it is DispensaryMenuFragment } }
        val dealLists = rows(dispensary.childFragmentManager.fragments.filterIsInstance<DispensaryMenuFragment>().first().viewModel)
        Screen.settle { dealLists.lastOrNull()?.let(::itemNames) == listOf("Lantern Lift Cartridge") }
        assertEquals(listOf("Lantern Lift Cartridge"), itemNames(dealLists.last()))

        // Driftwood's Moonwake Gummies comes in two sizes: each size card takes its own width, so the second shows beside
        // the first, and a tap on it selects it, with its price.
        openAt(NavigationRequest.MenuItem(131, 1311, "driftwood-delivery", "moonwake", false, null, false), MenuItemVariantCarouselVM::class.java)
        Screen.settle { "100.0mg" in DispensaryPage.texts(main) }
        assertTrue(DispensaryPage.texts(main).toString(), "200.0mg" in DispensaryPage.texts(main))
        DispensaryPage.tap(main) { it == "200.0mg" }
        val selected = { page()?.adapter?.getItems()?.filterIsInstance<MenuItemVariantCarouselVM>()?.singleOrNull()?.variants?.single { it.isSelected }?.displayModel?.variant?.id }
        Screen.settle { selected() == 1312L }
        assertEquals(1312L, selected())
        assertTrue(DispensaryPage.texts(main).toString(), "\$40.00" in DispensaryPage.texts(main))
    }
}
