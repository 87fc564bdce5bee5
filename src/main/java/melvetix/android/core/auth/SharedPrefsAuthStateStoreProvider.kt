/*
 * Exposes the injected SharedPrefsAuthStateStore as the AuthStateStore. get throws if the field
 * has not been injected yet.
 */
package melvetix.android.core.auth

import javax.inject.Inject
import javax.inject.Provider

class SharedPrefsAuthStateStoreProvider : Provider<AuthStateStore> {
    @Inject
    internal lateinit var sharedPrefsAuthStateStore: SharedPrefsAuthStateStore

    override fun get(): AuthStateStore {
        return sharedPrefsAuthStateStore
    }
}
