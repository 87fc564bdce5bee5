/*
 * Binds the push client and the token data store to their providers, each marked to produce a
 * single instance per scope.
 */
package melvetix.android.push

import android.app.Application

import toothpick.config.Module

class PushModule(application: Application) : Module() {

    init {
        bind(PushClient::class.java).toProviderInstance(PushClientProvider(application)).providesSingletonInScope()
        bind(PushTokenDataStore::class.java).toProviderInstance(PushTokenDataStoreProvider(application)).providesSingletonInScope()
    }
}
