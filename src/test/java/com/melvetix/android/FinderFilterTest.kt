package com.melvetix.android

import melvetix.android.finder.FinderFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The finder's filters, as the filter screen applies them, change what the Map tab's list shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FinderFilterTest : FinderScreens() {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun deliveryFilterListsOnlyTheDispensariesThatDeliver() {
        openMapTab()
        tap("Finder list")
        waitFor("Results count 4")
        val finder = fragments().filterIsInstance<FinderFragment>().first().viewModel
        // What the filter screen's apply button hands the view model.
        finder.applyFilters(finder.getAvailableFilters().flatMap { it.options }.filter { it.title == "Finder delivery filter" })
        waitFor("Results count 2")
        assertEquals(setOf("Cedar Lane Wellness", "Driftwood Delivery"), names().toSet())
        waitFor("Finder filter count 1")
    }
}
