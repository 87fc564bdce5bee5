/*
 * Supplies the token data store by resolving OneSignalPushTokenDataStore from the application's
 * scope, so anyone asking for PushTokenDataStore gets that type.
 */
package melvetix.android.push

import android.app.Application

import javax.inject.Provider

import toothpick.Toothpick

internal class PushTokenDataStoreProvider(private val application: Application) : Provider<PushTokenDataStore> {

    override fun get(): PushTokenDataStore {
        val scope = Toothpick.openScope(application)
        return scope.getInstance(OneSignalPushTokenDataStore::class.java)
    }
}
