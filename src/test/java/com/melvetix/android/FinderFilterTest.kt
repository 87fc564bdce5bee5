package com.melvetix.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The finder's filters, ticked on the filter screen's rows, change what the Map tab's list shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FinderFilterTest : FinderScreens() {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun deliveryRowOnTheFilterScreenListsOnlyTheDispensariesThatDeliver() {
        openMapTab()
        tap("Finder list")
        waitFor("Results count 4")
        tap("Finder filter")
        // The finder's two filters, each a row with a switch.
        waitFor("Melvetix pickup")
        tap("Finder delivery filter")
        tap("view results")
        waitFor("Results count 2")
        assertEquals(setOf("Cedar Lane Wellness", "Driftwood Delivery"), names().toSet())
        waitFor("Finder filter count 1")
        // Recreated from its saved state, as after a rotation, the finder closes the filter screen, which has no filters to apply.
        tap("Finder filter count 1")
        waitFor("Melvetix pickup")
        activity = Screen.recreated(activity)
        val names = { fragments().map { it.javaClass.simpleName } }
        Screen.settle { "FilterScreenFragment" !in names() }
        assertTrue(names().toString(), "FinderFragment" in names() && "FilterScreenFragment" !in names())
    }
}
