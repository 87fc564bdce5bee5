/*
 * Checks how links reach screens. dispatch sends a VIEW intent for a link, asserts that the
 * manifest routes it to DeepLinkRouterActivity, and runs that activity. It returns the
 * MainActivity intent the router started, or else the only other intent started. The tests cover a
 * tapped OneSignal notification, an FCM open through LaunchActivity, the extras each registry puts
 * on MainActivity's intent, and links that fall back to the finder or the website. They then check
 * the NavigationRequest that DeepLinkResolver builds from a link and its extras. Orders.app is the
 * application that every start is read from.
 */
package com.melvetix.android

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.melvetix.android.activities.home.MainActivity
import com.melvetix.android.activities.home.NavGraphActivity
import com.melvetix.android.activities.launch.LaunchActivity
import com.melvetix.android.context.DeepLinkRouterActivity
import com.onesignal.notifications.activities.NotificationOpenedActivity
import melvetix.android.nav.DeepLinkResolver
import org.json.JSONObject
import melvetix.android.ordering.details.OrderDetailsFragment
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.arguments.StrainDetailArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    /** What the system starts for a VIEW intent of [link], and what that activity starts in turn. */
    private fun dispatch(link: String): Intent {
        // Paused before the router or any activity is built, as in the other tests.
        ShadowChoreographer.setPaused(true)
        // Each call pops one started intent, so the empty loop ends once the queue is drained.
        // Later reads then see only what this link starts.
        while (shadowOf(Orders.app).nextStartedActivity != null) Unit // what was started before
        // setPackage limits resolution to this app's own activities.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(Orders.app.packageName)
        // Fails if the manifest's intent filters give the link to any activity other than the
        // router.
        assertEquals(DeepLinkRouterActivity::class.java.name, Orders.app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, view).setup().get()
        // The router must finish itself during setup, after handing the link on.
        assertTrue(router.isFinishing)
        // MainActivity when a registry or the finder takes the link; else the one activity started (the browser)
        val started = generateSequence { shadowOf(router).nextStartedActivity }.toList()
        // generateSequence stops at the first null. first() throws if the router started nothing.
        return started.firstOrNull { it.component?.className == MainActivity::class.java.name } ?: started.first()
    }

    @Test
    fun aTappedPushNotificationOpensTheOrderItLinksTo() {
        // Orders.logIn is called before the tap.
        Orders.logIn()
        // A tap on a OneSignal notification starts the SDK's NotificationOpenedActivity with the notification's data;
        // the SDK tells the app's click listener, which hands the link to PushNotificationHandler.
        val data = JSONObject().put("alert", "Your order is ready")
            .put("custom", JSONObject().put("i", "n-7001").put("u", "melvetix://pickup/status/7001").toString())
        val tap = Robolectric.buildActivity(NotificationOpenedActivity::class.java,
            Intent().putExtra("onesignalData", data.toString()).putExtra("androidNotificationId", 7001)).setup().get()
        // nextStartedActivity pops each intent once, so every intent seen during settling is kept
        // here; otherwise one popped in an earlier round would be lost.
        val started = mutableListOf<Intent>()
        Screen.settle {
            generateSequence { shadowOf(Orders.app).nextStartedActivity }.forEach { started += it }
            // Settling ends only when the notification activity has finished and one started
            // intent carries the pickup link.
            tap.isFinishing && started.any { it.data?.toString() == "melvetix://pickup/status/7001" }
        }
        val opened = started.first { it.data?.toString() == "melvetix://pickup/status/7001" }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The opened link is routed again, as the system would route a VIEW intent.
        val target = dispatch(opened.data.toString())
        assertEquals(MainActivity::class.java.name, target.component!!.className)
        // The router passes the order id from the path as the reservationId string extra, here
        // "7001".
        assertEquals("7001", target.getStringExtra("reservationId"))
        val main = Robolectric.buildActivity(MainActivity::class.java, target).setup().get()
        Screen.settle { Orders.fragments(main.supportFragmentManager).any { it is OrderDetailsFragment } }
        // single() also asserts that exactly one OrderDetailsFragment was added.
        val details = Orders.fragments(main.supportFragmentManager).filterIsInstance<OrderDetailsFragment>().single()
        // The details view model's order id must come to read "#7001" for the linked order.
        assertEquals("#7001", Orders.latest(details.viewModel.orderId) { it == "#7001" })
    }

    @Test
    fun anFcmNotificationOpenedThroughLaunchActivityGoesToTheDeepLinkRouter() {
        // The extras are a FCM message id plus a deeplink; LaunchActivity must turn them into a
        // VIEW intent for that link.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, Intent().putExtras(Bundle().apply {
            putString("google.message_id", "m-1"); putString("deeplink", "melvetix://pickup/history")
        })).setup().get()
        // A null here, meaning nothing was started, fails on the .data read below.
        val opened = shadowOf(launch).nextStartedActivity
        assertEquals(Uri.parse("melvetix://pickup/history"), opened.data)
        assertEquals(DeepLinkRouterActivity::class.java.name, Orders.app.packageManager.resolveActivity(opened.setPackage(Orders.app.packageName), 0)!!.activityInfo.name)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun eachRegistryHandsItsLinksToMainActivityWithThePlaceholdersAsExtras() {
        // Maps each link to the exact string extras expected. An empty map means the intent must
        // carry no extras at all, as checked below.
        val cases = mapOf(
            "https://www.melvetix.com/pickup/history" to mapOf(),
            "https://www.melvetix.com/dispensary-info/green-harbor/deals" to mapOf("slug" to "green-harbor", "tab" to "deals"),
            "melvetix://dispensary-info/green-harbor" to mapOf("slug" to "green-harbor"),
            "melvetix://dispensary/green-harbor" to mapOf("slug" to "green-harbor"),
            "https://www.melvetix.com/indica/blue-dream" to mapOf("extra_strain_slug" to "blue-dream"),
            "https://melvetix.com/start-exploring" to mapOf(),
            "melvetix://strains/blue-dream" to mapOf("extra_strain_slug" to "blue-dream"),
            "https://melvetix.com/strains/blue-dream/reviews" to mapOf("extra_strain_slug" to "blue-dream"),
            // a literal segment beats a placeholder: "lists" is not a strain slug
            "https://www.melvetix.com/strains/lists/curated/calm" to mapOf("extra_playlist_type" to "curated", "extra_playlist_slug" to "calm"),
            "melvetix://deals/42?utm_source=x" to mapOf("extra_deal_id" to "42"),
            "https://melvetix.com/deals/9002" to mapOf("extra_deal_id" to "9002"),
            "melvetix://delivery" to mapOf(),
            "https://www.melvetix.com/shop" to mapOf(),
            "https://www.melvetix.com/brands/acme/products/gummies" to mapOf("brand_slug" to "acme", "slug" to "gummies"),
            "melvetix://pickup/status/7001" to mapOf("reservationId" to "7001"),
            // the links that only MainActivity's resolver names (Legacy registry): a literal /strains/lists beats strains/{slug}
            "melvetix://explore" to mapOf(),
            "https://www.melvetix.com/strains/lists" to mapOf(),
            "melvetix://deals" to mapOf(),
            "melvetix://my-deals" to mapOf(),
            "melvetix://shop?q=gummies" to mapOf(),
            "melvetix://pickup/history" to mapOf(),
        )
        for ((link, extras) in cases) {
            val target = dispatch(link)
            // The link is the assertion message, so a failure names the case.
            assertEquals(link, MainActivity::class.java.name, target.component!!.className)
            assertEquals(link, Uri.parse(link), target.data)
            // Each expected placeholder value must be on the intent as a string extra.
            extras.forEach { (k, v) -> assertEquals("$link $k", v, target.getStringExtra(k)) }
            // No extra beyond the expected ones may appear; null extras count as none.
            assertTrue(link, extras.keys.containsAll(target.extras?.keySet().orEmpty()))
        }
    }

    @Test
    fun aLinkNoRegistryHoldsGoesToTheFinderOrTheWebsite() {
        // The finder link's query parameters come through as extras, so lat arrives as "45.5".
        val finder = dispatch("melvetix://finder?lat=45.5&lng=-122.6")
        assertEquals(MainActivity::class.java.name, finder.component!!.className)
        assertEquals("45.5", finder.getStringExtra("lat"))
        assertEquals(Uri.parse("melvetix://finder?lat=45.5&lng=-122.6"), finder.data)

        // the app's https filter claims only its registries' link shapes, so the site's other pages go to the browser,
        // a link deeper than a template under a claimed path (/deals/{extra_deal_id}) too
        for (path in listOf("learn/guides", "deals/9002/extra")) {
            // With no MainActivity intent among those started, dispatch returns the browser
            // intent.
            val web = dispatch("melvetix://$path")
            assertEquals(Intent.ACTION_VIEW, web.action)
            // The path is moved onto the website's https host, and disable_age_gate=true is added.
            assertEquals("https://www.melvetix.com/$path?disable_age_gate=true", web.data.toString())
            // The app must not claim the https link itself, or the browser intent would come back
            // to it.
            assertNull(path, Orders.app.packageManager.resolveActivity(Intent(web).setPackage(Orders.app.packageName), 0))
        }
    }

    @Test
    fun mainActivityTurnsTheLinkAndItsExtrasIntoTheScreensRoute() {
        // The resolver is used on its own, with no activity.
        val resolver = DeepLinkResolver()
        // Builds the Bundle of string extras that the router would put on MainActivity's intent.
        fun resolve(link: String, vararg extras: Pair<String, String>) =
            resolver.resolve(Uri.parse(link), Bundle().apply { extras.forEach { putString(it.first, it.second) } })
        assertEquals(NavigationRequest.ReservationDetails(7001), resolve("melvetix://pickup/status/7001", "reservationId" to "7001"))
        // The reservation id must be numeric: "7001" gives ReservationDetails(7001), while "abc"
        // gives no request at all.
        assertEquals(null, resolve("melvetix://pickup/status/abc", "reservationId" to "abc"))
        assertEquals(NavigationRequest.ReservationHistory, resolve("https://www.melvetix.com/pickup/history"))
        assertEquals(NavigationRequest.Strain(StrainDetailArguments("blue-dream")), resolve("melvetix://strains/blue-dream", "extra_strain_slug" to "blue-dream"))
        assertEquals(NavigationRequest.StrainReviewList(strainSlug = "blue-dream"), resolve("https://www.melvetix.com/strains/blue-dream/reviews", "extra_strain_slug" to "blue-dream"))
        assertEquals(NavigationRequest.Promotion(id = "42"), resolve("melvetix://deals/42", "extra_deal_id" to "42"))
        // The bare deals link opens the deals screen on its "Online deals" filter.
        assertEquals(NavigationRequest.Deals("Online deals"), resolve("melvetix://deals"))
        assertEquals(NavigationRequest.StrainExplorer(), resolve("https://www.melvetix.com/strains/lists"))
        assertEquals(NavigationRequest.StrainExplorer(), resolve("https://www.melvetix.com/start-exploring"))
        assertEquals(NavigationRequest.Strain(StrainDetailArguments("blue-dream")), resolve("https://www.melvetix.com/indica/blue-dream", "extra_strain_slug" to "blue-dream"))
        assertEquals(NavigationRequest.StrainHub("calm", "curated"),
            resolve("https://www.melvetix.com/strains/lists/curated/calm", "extra_playlist_type" to "curated", "extra_playlist_slug" to "calm"))
        assertEquals(NavigationRequest.Dispensary("green-harbor"), resolve("melvetix://dispensary/green-harbor", "slug" to "green-harbor"))
        // A write-review tab resolves to the reviews tab with the review writer opened.
        assertEquals(NavigationRequest.Dispensary("green-harbor", tab = "reviews", openWriteReview = true),
            resolve("https://www.melvetix.com/dispensary-info/green-harbor/write-review", "slug" to "green-harbor", "tab" to "write-review"))
        assertEquals(NavigationRequest.ProductDetailPage("gummies"), resolve("https://www.melvetix.com/brands/acme/products/gummies", "brand_slug" to "acme", "slug" to "gummies"))
        assertEquals(NavigationRequest.DeliveryList(), resolve("melvetix://delivery"))
        // A shop link's filter value with an encoded "&" stays one value.
        assertEquals(setOf(melvetix.mobile.models.FilterOption(groupId = "brand", value = "Salt & Pine"), melvetix.mobile.models.FilterOption(groupId = "brand", value = "Acme")),
            (resolve("melvetix://shop?filter[brand][]=Salt%20%26%20Pine&filter[brand][]=Acme") as NavigationRequest.Shop).args.initialFilters)

        // As MainActivity runs it: the history link opens the order history host.
        ShadowChoreographer.setPaused(true)
        // setClass makes the intent explicit for MainActivity while keeping the link as its data.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.melvetix.com/pickup/history")).setClass(Orders.app, MainActivity::class.java)).setup().get()
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        // getIntExtra falls back to 0 when destination_id is missing, so that case never matches
        // the history destination.
        assertTrue(started.toString(), started.any { it.component?.className == NavGraphActivity::class.java.name &&
            it.getIntExtra("destination_id", 0) == R.id.nav_destination_reservation_history })
    }
}
