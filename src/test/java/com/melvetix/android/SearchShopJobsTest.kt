/*
 * SearchShop reads and drives the search tab, the shop and the product page. texts draws the
 * window before reading it, nodes and tap work through Compose semantics, and scrollUntil scrolls
 * the last vertical list. searchTab, search, shop and productPage each bring a MainActivity to a
 * known screen, waiting with Screen.settle for one of its texts. Each test class starts the
 * backend once and pauses the Choreographer before its test, then opens one of these screens. It
 * checks the content against the backend's data, and checks taps through the NavHost's
 * NavController or the activities they start.
 */
package com.melvetix.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvetix.android.activities.home.MainActivity
import com.melvetix.android.context.DeepLinkRouterActivity
import io.reactivex.schedulers.Schedulers
import java.time.ZonedDateTime
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.database.UserDeliveryAddressDataSource
import melvetix.android.search.SearchFragment
import melvetix.android.shop.ShopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import toothpick.Toothpick

/**
 * The search tab's results, its products tab, the shop and the product page, run against the backend stand-in.
 * One test a class: Compose's recomposer is bound to the first app of the JVM, and the build runs one JVM a class.
 */
object SearchShop {
    /** Draws the window first, as each frame on a device does: Compose lays out what changed when it draws. */
    fun texts(activity: Activity): List<String> {
        val root = activity.window.decorView
        // Skipped while the decor view has no size, because Bitmap.createBitmap rejects a zero
        // width or height.
        if (root.width > 0 && root.height > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        // Adds shown TextViews hosted inside Compose roots, which Screen.texts never reaches
        // because it reads a Compose root only through its semantics.
        return Screen.texts(root) + views(root).filter { it is ViewRootForTest }.flatMap { compose ->
            views(compose).filterIsInstance<TextView>().filter { it.isShown }.mapNotNull { it.text?.toString()?.takeIf(String::isNotBlank) }
        }
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    fun nodes(activity: Activity): List<SemanticsNode> {
        // Only shown Compose roots count, and their nodes come from the unmerged tree.
        return views(activity.window.decorView).filter { it.isShown && it is ViewRootForTest }
            .flatMap { Screen.nodes((it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }
    }

    fun tap(activity: Activity, text: String) {
        // first throws NoSuchElementException when no node reads [text] exactly.
        var node: SemanticsNode? = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // When the clickable node has a null action, the tap is silently skipped.
        node!!.config[SemanticsActions.OnClick].action?.invoke()
    }

    /**
     * Waits this many wall-clock milliseconds while settle keeps advancing the main looper, so
     * posted work runs in the meantime.
     */
    fun pause(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        Screen.settle { System.currentTimeMillis() > end }
    }

    /** Scrolls the screen's vertical list down step by step, gathering the texts it shows, until [text] shows (or the wait's cap). */
    fun scrollUntil(activity: Activity, text: String): Set<String> {
        // A LinkedHashSet keeps texts in the order first seen and drops repeats.
        val seen = LinkedHashSet(texts(activity))
        // Finds the last node in pre-order that has both a vertical range and ScrollBy. It is
        // looked up again on each call, since nodes change as the list scrolls.
        val list = {
            nodes(activity).lastOrNull {
                it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollBy) != null
            }
        }
        Screen.settle {
            seen += texts(activity)
            // false.also performs one scroll step and still yields false, so settle keeps polling
            // until the text has been seen. When no list shows, return@also skips the step.
            text in seen || false.also {
                val shown = list() ?: return@also
                // The current scroll offset, which the inner wait compares against.
                val from = shown.config[SemanticsProperties.VerticalScrollAxisRange].value()
                // A scroll animates: the next one waits until this one has moved the list (or another list shows).
                if (from < shown.config[SemanticsProperties.VerticalScrollAxisRange].maxValue() &&
                    shown.config[SemanticsActions.ScrollBy].action?.invoke(0f, 250f) == true) {
                    // This inner wait also runs the animation. At the list's end, or when ScrollBy
                    // returns false, no scroll happens, and the outer loop only re-reads texts
                    // until, for example, a new page raises maxValue.
                    Screen.settle { list().let { it?.id != shown.id || it.config[SemanticsProperties.VerticalScrollAxisRange].value() != from } }
                }
            }
        }
        // Returns everything seen along the way, not only what shows at the end.
        return seen
    }

    /** Runs [action] and checks that it routes [nav] to [destination]; while the destination's [screen] is not in the build,
     *  the NavController fails creating it, naming it. */
    fun assertOpens(nav: NavController, destination: Int, screen: String, action: () -> Unit) {
        // runCatching keeps an exception from the tap or from navigating, so its causes can be
        // searched.
        val failure = runCatching { action(); Screen.settle { nav.currentDestination?.id == destination } }.exceptionOrNull()
        // Passes when the destination became current, or when any exception in the cause chain
        // names [screen] in its message.
        assertTrue("$failure", nav.currentDestination?.id == destination || generateSequence(failure) { it.cause }.any { screen in it.message.orEmpty() })
    }

    fun host(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment

    fun searchTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId acts as a tap on the bottom bar's search item.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_destination_search
        // The default shop suggestion showing marks the search tab as ready.
        Screen.settle { "Default search suggestion title shop" in texts(activity) }
        return activity
    }

    /** Types [query] as a user does, waits for its suggestions, then presses the keyboard's search key. */
    fun search(activity: MainActivity, query: String) {
        val field = { nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field().config[SemanticsActions.SetText].action?.invoke(AnnotatedString(query))
        // Waits until the default suggestions give way to the query's own. A query that never
        // suggests Harbor Haze waits out the 2-minute cap here.
        Screen.settle { "Default search suggestion title shop" !in texts(activity) && "Harbor Haze" in texts(activity) }
        field().config[SemanticsActions.OnImeAction].action?.invoke()
        // Waits for the result count line that a submitted search shows.
        Screen.settle { texts(activity).any { it.startsWith("Search result count") } }
    }

    fun shop(): MainActivity {
        val activity = searchTab()
        // Tapping the default shop suggestion opens the shop.
        tap(activity, "Default search suggestion title shop")
        Screen.settle { "Harbor Haze Flower" in texts(activity) }
        return activity
    }

    fun shopModel(activity: MainActivity) = (host(activity).childFragmentManager.primaryNavigationFragment as ShopFragment).unifiedShopScreenViewModel

    /** The product page that a shared product link opens, through the deep-link router and MainActivity. */
    fun productPage(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits the link to the app's own activities.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.melvetix.com/brands/north-ridge-farms/products/harbor-haze-flower")).setPackage(app.packageName)
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, view).setup().get()
        // Robolectric records started activities without launching them, so the intent the router
        // started is built into a MainActivity here.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        // The brand line marks the product page as loaded.
        Screen.settle { "by North Ridge Farms" in texts(activity) }
        return activity
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchResultsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    /**
     * Runs before each test and puts Robolectric's Choreographer in paused mode for the whole
     * test.
     */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun submittedSearchListsResultsByTypeAndEachResultOpensItsPage() {
        val activity = SearchShop.searchTab()
        SearchShop.search(activity, "Harbor")
        val search = SearchShop.host(activity).childFragmentManager.primaryNavigationFragment as SearchFragment
        // Scrolls until the dispensary result shows, gathering every text on the way.
        val shown = SearchShop.scrollUntil(activity, "Green Harbor")
        // The message includes the view model's result tabs, to show what the search returned on
        // failure.
        assertTrue("$shown ${search.searchViewModel.resultTabs.value}", "Green Harbor" in shown && "Products" in shown)
        val nav = SearchShop.host(activity).navController
        // a dispensary opens its page, with the stand-in's dispensary
        SearchShop.tap(activity, "Green Harbor")
        val page = DispensaryPage.shown(activity)
        assertEquals(R.id.nav_destination_dispensary, nav.currentDestination?.id)
        // Re-reads the toolbar title on each call; the toolbar id comes from the dispensary
        // module's R.
        val title = { page.requireView().findViewById<androidx.appcompat.widget.Toolbar>(melvetix.android.dispensary.R.id.toolbar).title?.toString() }
        Screen.settle { title() == "Green Harbor" }
        assertEquals("Green Harbor", title())
        // Popping the back stack returns to the search results before the Strains tab is looked
        // for.
        nav.popBackStack()
        // the results' own Strains tab, not the bottom bar's
        Screen.settle { SearchShop.nodes(activity).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Strains" } == true } }
        // Needs an exact match, so it picks a node reading exactly Strains.
        SearchShop.tap(activity, "Strains")
        Screen.settle { "aka Dock Haze" in SearchShop.texts(activity) }
        SearchShop.tap(activity, "aka Dock Haze")
        // The strain result opens the strain detail destination.
        Screen.settle { nav.currentDestination?.id == R.id.nav_destination_strain_detail }
        assertEquals(R.id.nav_destination_strain_detail, nav.currentDestination?.id)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchProductsTabTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun productsTabListsTheShopItemsForTheQueryAndOpensTheMenuItem() {
        val activity = SearchShop.searchTab()
        SearchShop.search(activity, "Harbor")
        val search = SearchShop.host(activity).childFragmentManager.primaryNavigationFragment as SearchFragment
        Screen.settle { "Products" in SearchShop.texts(activity) }
        assertTrue("${SearchShop.texts(activity)} ${search.searchViewModel.resultTabs.value}", "Products" in SearchShop.texts(activity))
        SearchShop.tap(activity, "Products")
        // The first product row carries its distance and dispensary.
        Screen.settle { "0 mi away at Green Harbor" in SearchShop.texts(activity) }
        // Scrolls down to the farthest store's row, gathering the products shown along the way.
        val shown = SearchShop.scrollUntil(activity, "1.1 mi away at Cedar Lane Wellness")
        // the products tab asks the shop for the query: Harbor Haze items only
        assertTrue(shown.toString(), "Harbor Haze Flower" in shown && shown.none { it.startsWith("Quiet Pine") || it.startsWith("Moonwake") })
        val nav = SearchShop.host(activity).navController
        // a menu item opens the dispensary area's menu item page, which is not in the build yet
        SearchShop.assertOpens(nav, R.id.nav_destination_menu_item, "MenuItemFragment") { SearchShop.tap(activity, "Harbor Haze Flower") }
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopPagingTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun shopLoadsTheNextPageAtTheEndOfTheList() {
        val activity = SearchShop.shop()
        // the stand-in holds 20 shop items near Seaview; a page holds 10, the 20th is Driftwood's 20 pack
        val seen = SearchShop.scrollUntil(activity, "20 pack")
        assertTrue(seen.toString(), "20 pack" in seen)
        // The model holds all 20 items, so the second page was appended to the first rather than
        // replacing it.
        assertEquals(20, SearchShop.shopModel(activity).store.state.items.size)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopFilterSortTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun shopFiltersAndSortsWhatTheBackendReturns() {
        val activity = SearchShop.shop()
        val model = SearchShop.shopModel(activity)
        // Takes the Edible option from all filter groups together; first throws if no option reads
        // Edible.
        val edible = model.store.state.availableFilters.flatMap { it.options }.first { it.value == "Edible" }
        model.applyFilters(listOf(edible))
        // Waits until every item listed is in the Edible category.
        Screen.settle { model.store.state.items.map { it.category }.toSet() == setOf("Edible") }
        assertEquals(setOf("Edible"), model.store.state.items.map { it.category }.toSet())
        // Picks the sort whose key is price and whose value is desc.
        model.applySort(model.store.state.availableSorts.first { it.key == "price" && it.value == "desc" })
        val prices = { model.store.state.items.map { it.price!!.value.toDouble() } }
        // Waits for exactly 3 items whose prices already come in descending order, for example 20,
        // 15, 9.5.
        Screen.settle { prices().size == 3 && prices() == prices().sortedDescending() }
        assertTrue("${prices()}", prices().size == 3 && prices() == prices().sortedDescending())
        // The screen must show the same result: a count of 3 and one of the edibles by name.
        Screen.settle { SearchShop.texts(activity).let { "Results count 3" in it && "Moonwake Gummies" in it } }
        assertTrue(SearchShop.texts(activity).toString(), "Results count 3" in SearchShop.texts(activity) && "Moonwake Gummies" in SearchShop.texts(activity))
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductDetailTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun productPageShowsDetailsOffersNearTheLocationAvailabilityAndReviews() {
        val activity = SearchShop.productPage()
        // Scrolls to a review text near the page's end, gathering what shows on the way.
        val seen = SearchShop.scrollUntil(activity, "Smells great.")
        println("product page: $seen")
        // details; availability (fulfilment methods and amounts near the location); the offers for pickup of 1/8 oz; reviews
        for (text in listOf("by North Ridge Farms", "Pickup", "Delivery", "1/4 oz", "Top offers", "Green Harbor", "Cedar Lane Wellness", "Product reviews", "Smells great.")) {
            // Each expected text must have shown at some point while scrolling, not necessarily at
            // the end.
            assertTrue("$text in $seen", text in seen)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductAddToCartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun addToCartTransfersTheDeliveryAddressThenOpensTheOffersWebPage() {
        val activity = SearchShop.productPage()
        // Saves a delivery address before the tap; blockingGet waits for the save, which runs on
        // the io scheduler.
        Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(UserDeliveryAddressDataSource::class.java)
            .saveDeliveryAddress(UserDeliveryAddress(placeId = "place-seaview", createdAt = ZonedDateTime.now())).subscribeOn(Schedulers.io()).blockingGet()
        // Scrolls until the button shows, because tap only finds nodes that are shown.
        SearchShop.scrollUntil(activity, "Add to cart")
        SearchShop.tap(activity, "Add to cart")
        var opened: Intent? = null
        Screen.settle {
            // Keeps the first started ACTION_VIEW intent and drops any other started intents.
            opened = opened ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            opened != null
        }
        // The web page opened is the offers page for this product at Green Harbor.
        assertEquals("$opened", "/dispensary-info/green-harbor/p/101/product", opened?.data?.path)
        // the token that the web site's address transfer returned for the saved address
        assertTrue("$opened", !opened?.data?.getQueryParameter("address-token").isNullOrBlank())
    }
}
