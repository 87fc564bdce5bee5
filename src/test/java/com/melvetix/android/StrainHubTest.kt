package com.melvetix.android

import com.melvetix.android.StrainScreens.app
import com.melvetix.android.StrainScreens.texts
import com.melvetix.android.StrainScreens.waitFor
import com.melvetix.android.navigation.StrainHubDestination
import melvetix.android.strains.hub.StrainHubFragment
import melvetix.android.strains.listV2.StrainListActivityWrapper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * The strain hub, the list screen's variant while the strain list v2 flag is off: a curated playlist
 * from its destination. Its own class, so its own JVM.
 */
@RunWith(RobolectricTestRunner::class)
class StrainHubTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun theHubShowsAPlaylistsHeaderAndStrains() {
        ShadowChoreographer.setPaused(true)
        val intent = StrainHubDestination(app, "calm-evenings", "curated").intent
        val hub = Robolectric.buildActivity(StrainListActivityWrapper::class.java, intent).setup().get()
        // The playlist's header and its three strains, from the stand-in's curated playlist.
        waitFor(hub, "Wind down with these.")
        waitFor(hub, "Quiet Pine")
        // The rows below the screen's edge are laid out once the list scrolls to them.
        val list = hub.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor(hub, "Sea Glass")
        assertTrue(texts(hub).toString(), texts(hub).containsAll(listOf("Calm evenings", "Moonwake", "Sea Glass")))
    }

    @Test
    fun aPlaylistThatIsGoneShowsTheErrorAndStopsLoading() {
        ShadowChoreographer.setPaused(true)
        val intent = StrainHubDestination(app, "gone-playlist", "curated").intent
        val hub = Robolectric.buildActivity(StrainListActivityWrapper::class.java, intent).setup().get()
        // The stand-in has no such playlist: both its strains and its header fail.
        waitFor(hub, app.getString(R.string.strain_hub_error_load))
        val page = hub.supportFragmentManager.fragments.filterIsInstance<StrainHubFragment>().single()
        Screen.settle { !page.viewModel.showLoading.value }
        assertFalse(page.viewModel.showLoading.value)
    }
}
