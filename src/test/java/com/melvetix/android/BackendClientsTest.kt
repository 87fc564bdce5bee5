/*
 * Takes two API clients from the application's Toothpick scope and makes one call with each
 * against the server that Backend.start serves, checking one field of each reply.
 */
package com.melvetix.android

import kotlinx.coroutines.runBlocking
import melvetix.android.core.network.clients.LegalApiClient
import melvetix.mobile.networking.clients.MelvetixApiClient
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import toothpick.Toothpick

/** Each client family as the app binds it at its start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendClientsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    /**
     * Toothpick gives back the already open scope for the same application object, so each test
     * reads the app's own bindings.
     */
    private val scope get() = Toothpick.openScope(RuntimeEnvironment.getApplication())

    @Test
    fun ktorClientReadsADispensary() = runBlocking {
        val dispensary = scope.getInstance(MelvetixApiClient::class.java).getDispensary("green-harbor")
        assertEquals("Green Harbor", dispensary.name)
    }

    @Test
    fun retrofitClientReadsTheCurrentTerms() {
        // blockingFirst waits for the first item, so the reply is there before the assertion.
        val terms = scope.getInstance(LegalApiClient::class.java).getCurrentTerms().blockingFirst()
        assertEquals(3, terms.version)
    }
}
