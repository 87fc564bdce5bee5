package com.melvetix.android

import android.net.Uri
import com.melvetix.android.auth.MelvetixOAuthConfig
import com.melvetix.android.stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.network.clients.LegalApiClient
import melvetix.mobile.networking.clients.MelvetixApiClient
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import org.junit.AfterClass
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
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = StubServer.start(0)
            System.setProperty("melvetix.backend", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop()
    }

    private val scope get() = Toothpick.openScope(RuntimeEnvironment.getApplication())

    @Test
    fun ktorClientReadsADispensary() = runBlocking {
        val dispensary = scope.getInstance(MelvetixApiClient::class.java).getDispensary("green-harbor")
        assertEquals("Green Harbor", dispensary.name)
    }

    @Test
    fun retrofitClientReadsTheCurrentTerms() {
        val terms = scope.getInstance(LegalApiClient::class.java).getCurrentTerms().blockingFirst()
        assertEquals(3, terms.version)
    }

    @Test
    fun signInExchangesTheCodeAndFetchesTheUser() {
        val config = AuthorizationServiceConfiguration(
            Uri.parse(MelvetixOAuthConfig.melvetixAuthUrl), Uri.parse(MelvetixOAuthConfig.melvetixTokenUrl)
        )
        val request = AuthorizationRequest.Builder(
            config, MelvetixOAuthConfig.melvetixClientId, "code", Uri.parse(MelvetixOAuthConfig.melvetixRedirectDeeplink)
        ).build()
        // The browser's part: the sign-in stand-in approves the user and redirects with a code.
        val browser = URL(request.toUri().buildUpon().appendQueryParameter("user", "demo-fern").build().toString())
            .openConnection() as HttpURLConnection
        browser.instanceFollowRedirects = false
        val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(browser.getHeaderField("Location"))).build()

        val authService = scope.getInstance(MelvetixAuthService::class.java)
        authService.completeLogin(response, null).blockingAwait()

        assertEquals(true, authService.loggedIn)
        assertEquals("demo-fern", authService.user.username)
    }
}
