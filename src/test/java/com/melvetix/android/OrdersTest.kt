package com.melvetix.android

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvetix.android.activities.home.MainActivity
import com.melvetix.android.activities.home.NavGraphActivity
import com.melvetix.android.navigation.NavGraphActivityDestination
import melvetix.android.core.auth.ui.v2.AuthCompleteActivity
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.push.PushTokenDataStore
import melvetix.android.core.model.pickup.ReservationStatus
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.NavigationRouter
import melvetix.android.nav.RouteResult
import melvetix.android.ordering.details.OrderDetailsFragment
import melvetix.android.pickup.history.ReservationHistoryFragment
import melvetix.android.userNotifications.NotificationCenterFragment
import melvetix.android.userNotifications.NotificationRVM
import melvetix.android.userNotifications.NotificationSettingRVM
import okhttp3.Cache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

/** What the orders, notification and push tests share: a signed-in user, the app's router, taps on Views and Compose. */
object Orders {
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each access opens the scope of the application the current test is running.
     */
    val auth: MelvetixAuthService get() = Toothpick.openScope(app).getInstance(MelvetixAuthService::class.java)

    /** Signs demo-fern in as SignInTest does: onboarding's log-in button, AppAuth, the sign-in page, AuthCompleteActivity. */
    fun logIn() {
        // Signs in only when the auth service has no logged-in user, so a second call in a test
        // does nothing.
        if (!auth.loggedIn) SignIn.fromOnboarding()
    }

    /** Opens the screen of [request] as the app's router does: an activity intent, launched. */
    fun open(request: NavigationRequest): FragmentActivity {
        // The cast throws ClassCastException when the router answers with something other than an
        // activity intent, such as the fragment destination that the web order test gets.
        val route = Toothpick.openScope(app).getInstance(NavigationRouter::class.java).resolve(request) as RouteResult.ActivityIntent
        // Checks that the intent targets NavGraphActivity, because the next line builds that class
        // directly whatever the intent names.
        assertEquals(NavGraphActivity::class.java.name, route.intent.component!!.className)
        // setup() runs the activity through create, start and resume, so its fragments exist when
        // this returns.
        return Robolectric.buildActivity(NavGraphActivity::class.java, route.intent).setup().get()
    }

    /** The latest item of [source] once [until] holds for it; a failing stream fails the test with its error. */
    fun <T : Any> latest(source: io.reactivex.Observable<T>, until: (T) -> Boolean): T {
        // The subscription's callbacks write these, possibly from other threads, and the settle
        // loop reads them.
        var last: T? = null
        var error: Throwable? = null
        val d = source.subscribe({ last = it }, { error = it })
        // Stops on the first error or on an item that satisfies until. Later items replace earlier
        // ones, so only the newest item is checked.
        Screen.settle { error != null || last?.let(until) == true }
        d.dispose()
        // Rethrows the stream's own error, so the test fails with the app's exception rather than
        // an assertion message.
        error?.let { throw it }
        // If the wait ran out with no item, last!! throws NullPointerException. If the last item
        // does not match, the assertion message shows that item.
        return last!!.also { assertTrue("$it", until(it)) }
    }

    /**
     * Walks depth-first, each fragment before its children, so fragments nested inside other
     * fragments are found too.
     */
    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    fun texts(activity: Activity) = Screen.texts(activity.window.decorView)

    /**
     * Matches when any text contains [text] as a substring. On failure the message adds state()
     * and the class, size and shown flag of every View, to show why the text never appeared.
     */
    fun waitFor(activity: Activity, text: String, state: () -> Any? = { null }): List<String> {
        Screen.settle { texts(activity).any { text in it } }
        return texts(activity).also { t -> assertTrue("$text not in $t; ${state()}; " +
            views(activity.window.decorView).joinToString { "${it.javaClass.simpleName} ${it.width}x${it.height} ${it.isShown}" }, t.any { text in it }) }
    }

    /**
     * Lists views in pre-order and includes hidden ones. Callers filter on isShown.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Clicks the first Compose node that reads [text] (or its clickable parent), as the start command's tap does. */
    fun tap(activity: Activity, text: String) {
        // Searches shown Compose roots in tree order and skips a root that has no matching node.
        for (view in views(activity.window.decorView).filter { it.isShown && it is ViewRootForTest }) {
            // Needs an exact match on a Text entry of the unmerged tree and takes the first match
            // in pre-order.
            val node = Screen.nodes((view as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode).firstOrNull { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            } ?: continue
            var n: SemanticsNode? = node
            // Climbs from the text node, starting with the node itself, to the first node that
            // carries an OnClick action.
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            n!!.config[SemanticsActions.OnClick].action!!.invoke()
            // Returns after one click, so text shown in two roots is tapped only once.
            return
        }
        error("nothing reads $text")
    }
}

@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    /**
     * Backend.start runs once per class, before any of its tests.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun orderHistoryListsTheUsersReservationsAndViewDetailsOpensTheOrder() {
        Orders.logIn()
        val screen = Orders.open(NavigationRequest.ReservationHistory)
        Orders.waitFor(screen, screen.getString(R.string.tw_reservation_title))
        // single() fails when no ReservationHistoryFragment, or more than one, is attached.
        val history = Orders.fragments(screen.supportFragmentManager).filterIsInstance<ReservationHistoryFragment>().single()
        // Waits past empty emissions to the first non-empty list of sections.
        val sections = Orders.latest(history.viewModel.groupedReservations) { it.isNotEmpty() }
        val orders = sections.flatMap { it.reservationViewModels }
        // Sorting the ids makes the check independent of how the sections group the orders.
        assertEquals(listOf(7001L, 7002L), orders.map { it.reservation.id }.sorted())
        assertEquals("Green Harbor", orders.first { it.reservation.id == 7001L }.dispensaryName)
        // 2 x $35 less the 20 % flower deal, plus 10 % tax on $56; 7002 was picked up
        assertEquals("\$61.60", orders.first { it.reservation.id == 7001L }.orderTotal)
        assertEquals(ReservationStatus.PICKED_UP, orders.first { it.reservation.id == 7002L }.reservation.status)
        // Only checks that some status label is shown, not its wording.
        assertTrue(orders.first { it.reservation.id == 7002L }.status.isNotEmpty())

        // what the View Details button calls
        history.viewModel.navigateToReservationDetails(orders.first { it.reservation.id == 7001L }.reservation)
        // Polls until the navigation has added the details fragment, wherever it sits in the
        // fragment tree.
        Screen.settle { Orders.fragments(screen.supportFragmentManager).any { it is OrderDetailsFragment } }
        val details = Orders.fragments(screen.supportFragmentManager).filterIsInstance<OrderDetailsFragment>().single()
        // The order id is shown as the reservation id with a leading #.
        assertEquals("#7001", Orders.latest(details.viewModel.orderId) { it == "#7001" })
        val order = Orders.latest(details.viewModel.reservationViewModel) { it.reservation.id == 7001L }
        assertTrue(order.showSalesTax)
        assertEquals(listOf("3.5 g"), Orders.latest(details.viewModel.cartItems) { it.isNotEmpty() }.map { it.displaySize })
        // The store's details read the open status that its page reads.
        assertEquals(pageOpenStatus("green-harbor"), Orders.latest(details.viewModel.dispensaryDisplayModel) { true }.openStatusString)
    }

    @Test
    fun theEmbeddedWebOrderDetailsLoadTheOrdersPageWithTheUsersSessionCookie() {
        Orders.logIn()
        // This request resolves to a fragment destination rather than an intent, so the test
        // builds NavGraphActivity itself from the route's id and args.
        val route = Toothpick.openScope(Orders.app).getInstance(NavigationRouter::class.java)
            .resolve(NavigationRequest.EmbeddedWebOrderDetails(7001)) as RouteResult.FragmentDestination
        val host = Robolectric.buildActivity(NavGraphActivity::class.java,
            NavGraphActivityDestination(Orders.app, route.id, route.args).intent).setup().get()
        val web = host.findViewById<WebView>(R.id.web_view)
        // Waits until the WebView's Robolectric shadow has recorded a load.
        Screen.settle { shadowOf(web).lastLoadedUrl != null }
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.contains("/order-status/7001?hide_header=true"))
        // orEmpty turns a missing cookie into a failed contains check instead of a null error.
        assertTrue(CookieManager.getInstance().getCookie(url).orEmpty().contains("stub_session="))
    }
}

@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    /**
     * A getter, so each read calls getNotificationsCount again and blocks for the result.
     */
    private val unreadOnServer get() = Toothpick.openScope(Orders.app).getInstance(UserApiClient::class.java).getNotificationsCount().blockingGet()

    @Test
    fun theCenterListsTopicsAndNotificationsAndOpeningItClearsTheUnreadBadge() {
        Orders.logIn()
        // Precondition: the user starts with unread notifications, otherwise the badge and
        // clearing checks below would prove nothing.
        assertTrue(unreadOnServer > 0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        Screen.settle { bar.getBadge(R.id.nav_destination_account) != null }
        // The badge shows the server's unread count as plain text.
        assertEquals(unreadOnServer.toString(), bar.getBadge(R.id.nav_destination_account)!!.text)

        val center = Orders.open(NavigationRequest.NotificationCenter)
        val fragment = Orders.fragments(center.supportFragmentManager).filterIsInstance<NotificationCenterFragment>().single()
        // Waits until both notification rows and topic rows are present, since one emission can
        // hold only some of them.
        val rows = Orders.latest(fragment.viewModel.observeRecyclerViewModels()) { rows -> rows.any { it is NotificationRVM } && rows.any { it is NotificationSettingRVM } }
        assertEquals(listOf("Your order is ready", "Green Harbor has a new deal"), rows.filterIsInstance<NotificationRVM>().map { it.notification.title })
        assertEquals(listOf("Latest from Melvetix", "Deals", "Orders", "News"), rows.filterIsInstance<NotificationSettingRVM>().map { it.title })

        // Opening the center is the only step since the last check, so that step must bring the
        // server's count to 0 and remove MainActivity's badge.
        Screen.settle { unreadOnServer == 0 && bar.getBadge(R.id.nav_destination_account) == null }
        assertEquals(0, unreadOnServer)
        assertEquals(null, bar.getBadge(R.id.nav_destination_account))
    }

    @Test
    fun turningATopicOnSubscribesTheOneSignalPlayerAtTheBackendAndTurningItOffTakesItOut() {
        Orders.logIn()
        val scope = Toothpick.openScope(Orders.app)
        // The served OneSignal SDK has its push subscription id from its server's stand-in.
        val oneSignal = scope.getInstance(MelvetixOneSignal::class.java)
        // Waits until the OneSignal wrapper reports a player id, because the registration below is
        // compared with it.
        Screen.settle { oneSignal.playerId.isNotBlank() }
        assertTrue(oneSignal.playerId.isNotBlank())

        val center = Orders.open(NavigationRequest.NotificationCenter)
        val fragment = Orders.fragments(center.supportFragmentManager).filterIsInstance<NotificationCenterFragment>().single()
        // Returns the one setting row titled Orders, or null when none or more than one row has
        // that title.
        fun orders(rows: List<Any>) = rows.filterIsInstance<NotificationSettingRVM>().singleOrNull { it.title == "Orders" }
        // The Orders topic starts switched off.
        assertEquals(false, orders(Orders.latest(fragment.viewModel.observeRecyclerViewModels()) { orders(it) != null })!!.isEnabled)

        // what the topic's switch calls
        fragment.viewModel.toggleNotification("orders")
        // Waits for the switch to be on and for its toggle to finish, so the backend call is done
        // before the registration is read.
        Orders.latest(fragment.viewModel.observeRecyclerViewModels()) { orders(it)?.isEnabled == true && !orders(it)!!.toggleInProgress }
        val registration = scope.getInstance(PushTokenDataStore::class.java).getPushTokenRegistration()!!
        // The push token registered with the backend is the OneSignal player id.
        assertEquals(oneSignal.playerId, registration.token)
        val users = scope.getInstance(UserApiClient::class.java)
        // The app's HTTP cache keeps a GET for 10 minutes: each read here asks the stand-in afresh.
        fun topicsOnServer() = scope.getInstance(Cache::class.java).evictAll().let { users.getOneSignalPushSubscription(registration.id).blockingGet().topics }
        // The subscription is looked up by the registration's id, so this reads the topics stored
        // for that player.
        assertEquals(listOf("orders"), topicsOnServer())

        // A second toggle of the same topic switches it off again.
        fragment.viewModel.toggleNotification("orders")
        Orders.latest(fragment.viewModel.observeRecyclerViewModels()) { orders(it)?.isEnabled == false && !orders(it)!!.toggleInProgress }
        assertEquals(emptyList<String>(), topicsOnServer())
    }
}

@RunWith(RobolectricTestRunner::class)
class NotificationCenterPagingTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun scrollingToTheEndOfTheCenterFetchesTheNextPageOfNotifications() {
        // demo-moss has 12 notifications in the stand-in; the center asks for 10 at a time.
        SignIn.fromOnboarding("demo-moss")
        // Signs in as demo-moss directly rather than through Orders.logIn.
        val center = Orders.open(NavigationRequest.NotificationCenter)
        val list = center.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        val viewModel = Orders.fragments(center.supportFragmentManager).filterIsInstance<NotificationCenterFragment>().single().viewModel
        // Waits until topic rows are present as well, then returns only the notification titles,
        // in the order shown.
        fun notifications(until: (List<String>) -> Boolean = { true }) = Orders.latest(viewModel.observeRecyclerViewModels()) { rows ->
            rows.any { it is NotificationSettingRVM } && until(rows.filterIsInstance<NotificationRVM>().map { it.notification.title })
        }.filterIsInstance<NotificationRVM>().map { it.notification.title }
        // The first page holds 10 titles, updates 11 down to 2.
        assertEquals((11 downTo 2).map { "Moss update $it" }, notifications { it.isNotEmpty() })

        // Scrolls to the last adapter item again on each poll, because rows added by a loaded page
        // move the end. The poll stops once Welcome shows.
        Screen.settle {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            "Welcome" in Orders.texts(center)
        }
        assertTrue(Orders.texts(center).toString(), "Welcome" in Orders.texts(center))
        // After the second page the list holds 12 titles: updates 11 down to 1, then Welcome.
        assertEquals((11 downTo 1).map { "Moss update $it" } + "Welcome", notifications())

        // A row of the second page, tapped, opens its link in the app (the deep-link router).
        generateSequence { shadowOf(center).nextStartedActivity }.count()
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Moss update 1" in Screen.texts(it) }.performClick()
        // The queue of started activities was emptied just before the click, so the intent peeked
        // here is the one the row started.
        Screen.settle { shadowOf(center).peekNextStartedActivity() != null }
        val opened = shadowOf(center).nextStartedActivity
        // Compares the link without its query string.
        assertEquals("melvetix://deals", opened.data.toString().substringBefore('?'))
        // resolveActivity, with the intent limited to the app's package, checks which of the app's
        // activities the manifest maps this link to.
        assertEquals(com.melvetix.android.context.DeepLinkRouterActivity::class.java.name,
            Orders.app.packageManager.resolveActivity(opened.setPackage(Orders.app.packageName), 0)!!.activityInfo.name)
    }
}
