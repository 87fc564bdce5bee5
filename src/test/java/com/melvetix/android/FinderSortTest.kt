package com.melvetix.android

import melvetix.android.finder.list.FinderListFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A sort picked in the sort dialog reorders the Map tab's list as the finder service sorts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FinderSortTest : FinderScreens() {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun sortByNameListsTheDispensariesAlphabetically() {
        openMapTab()
        tap("Finder list")
        waitFor("Results count 4")
        val list = fragments().filterIsInstance<FinderListFragment>().first().finderListPresenter
        // What the sort dialog hands the list on a pick.
        list.applySort(list.availableSorts.first { it.label == "Name" })
        waitFor("Sort by Name")
        val organic = listOf("Cedar Lane Wellness", "Driftwood Delivery", "Green Harbor", "Lantern House")
        Screen.settle { names().takeLast(4) == organic }
        assertEquals(organic, names().takeLast(4))
    }
}
