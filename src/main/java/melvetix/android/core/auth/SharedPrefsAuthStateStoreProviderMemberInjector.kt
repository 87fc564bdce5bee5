/*
 * Sets the provider's lateinit store field by resolving SharedPrefsAuthStateStore from the scope
 * the factory passes in.
 */
package melvetix.android.core.auth

import toothpick.MemberInjector
import toothpick.Scope

class `SharedPrefsAuthStateStoreProvider$$MemberInjector` : MemberInjector<SharedPrefsAuthStateStoreProvider> {
    override fun inject(instance: SharedPrefsAuthStateStoreProvider, scope: Scope) {
        instance.sharedPrefsAuthStateStore = scope.getInstance(SharedPrefsAuthStateStore::class.java)
    }
}
