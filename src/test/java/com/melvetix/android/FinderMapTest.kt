package com.melvetix.android

import android.view.View
import androidx.core.view.isVisible
import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.finder.FinderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import toothpick.Toothpick

/** The open status that a dispensary's page reads now, from the store and its hours as the app loads them for the page. */
fun pageOpenStatus(slug: String): String {
    val scope = Toothpick.openScope(RuntimeEnvironment.getApplication())
    return DispensaryDisplayModel(scope.getInstance(DispensaryApiClient::class.java).getDispensary(slug).blockingGet(),
        resourceProvider = scope.getInstance(ResourceProvider::class.java), localeProvider = scope.getInstance(LocaleProvider::class.java)).openStatusString
}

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
        Screen.settle { banner.isVisible }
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

/** The Map tab: the finder service's dispensaries around the location, in the list and as the map's markers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FinderMapTabTest : FinderScreens() {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun mapTabListsAndMarksTheDispensariesAroundTheLocation() {
        openMapTab()
        // The first search waits for the feature flag's readiness.
        waitFor("Finder list")
        tap("Finder list")
        waitFor("Results count 4")
        assertEquals(setOf("Green Harbor", "Cedar Lane Wellness", "Lantern House", "Driftwood Delivery"), names().toSet())
        // Green Harbor's card reads its page's open status less the day ("Dispensary closed until 10am" where the page reads "Closed until tomorrow at 10am").
        val card = texts().dropWhile { it != "Green Harbor" }.drop(1).takeWhile { it !in names() }
        assertTrue("$card", card.any { it.endsWith(pageOpenStatus("green-harbor").replace(Regex("\\w+ at "), ""), ignoreCase = true) })
        // One marker a dispensary, at the stand-in's coordinates (Willow Clinic is a clinic, not a dispensary).
        assertEquals(setOf(47.6101, 47.6205, 47.6806, 47.5501), ShadowSupportMapFragment.markers.map { it.position.latitude }.toSet())
        // The finder service's own filters (the flag is off by default).
        assertEquals(setOf("Melvetix pickup", "Finder delivery filter"), fragments().filterIsInstance<FinderFragment>().first().viewModel.getAvailableFilters().map { it.title }.toSet())
    }
}

/** With the store-locator flag on, the Map tab searches /stores/v1 and offers its filters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FinderStoresTest : FinderScreens() {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun storeLocatorFlagSearchesTheStoreLocatorAndItsLabelsFollowTheComplianceRules() {
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication())
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("finder_stores_v1_datasource_enabled" to true))
        openMapTab()
        // The first search waits for the feature flag's readiness.
        waitFor("Finder list")
        tap("Finder list")
        waitFor("Results count 4")
        assertEquals(setOf("Green Harbor", "Cedar Lane Wellness", "Lantern House", "Driftwood Delivery"), names().toSet())
        val filters = fragments().filterIsInstance<FinderFragment>().first().viewModel.getAvailableFilters().map { it.title }
        assertTrue(filters.toString(), "Recreational" in filters)
        // Each card's licence label goes through the compliance rules of its state: the stand-in's WA rules name "Non-Medical"
        // for recreational, so Cedar Lane Wellness's "Medical & Recreational" reads "Medical & Non-Medical".
        waitFor("MEDICAL & NON-MEDICAL")
    }
}
