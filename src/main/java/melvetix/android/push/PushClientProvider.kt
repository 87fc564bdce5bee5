/*
 * Builds the push client by opening the application's Toothpick scope and pulling each
 * collaborator from it, including the token data store that PushModule binds in that same scope.
 * The key-value store handed to the client is the one named "onesignal", which keeps those values
 * apart from other stores. Nothing is cached here, so whether one client is shared depends on how
 * PushModule declares the binding.
 */
package melvetix.android.push

import android.app.Application

import javax.inject.Provider

import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.core.storage.KeyValueStoreFactory
import melvetix.mobile.networking.clients.MelvetixApiClient

import toothpick.Toothpick

internal class PushClientProvider(private val application: Application) : Provider<PushClient> {

    override fun get(): PushClient {
        val scope = Toothpick.openScope(application)
        val keyValueStoreFactory = scope.getInstance(KeyValueStoreFactory::class.java)
        val pushTokenDataStore = scope.getInstance(PushTokenDataStore::class.java)
        val authService = scope.getInstance(MelvetixAuthService::class.java)
        val apiClient = scope.getInstance(MelvetixApiClient::class.java)
        val oneSignal = scope.getInstance(MelvetixOneSignal::class.java)
        val userApiClient = scope.getInstance(UserApiClient::class.java)
        val keyValueStore = keyValueStoreFactory.getStore("onesignal")
        return PushClientImpl(pushTokenDataStore, authService, apiClient, userApiClient, oneSignal, keyValueStore)
    }
}
