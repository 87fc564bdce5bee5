/*
 * Toothpick factory for SharedPrefsAuthStateStore that uses the caller's own scope and declares no
 * scope annotation.
 */
package melvetix.android.core.auth

import android.content.SharedPreferences

import toothpick.Factory
import toothpick.Scope

class `SharedPrefsAuthStateStore$$Factory` : Factory<SharedPrefsAuthStateStore> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): SharedPrefsAuthStateStore {
        val targetScope = getTargetScope(scope)
        // The name string matches the AuthSharedPrefs qualifier, selecting that named
        // SharedPreferences binding rather than an unqualified one.
        val sharedPreferences: SharedPreferences = targetScope.getInstance(SharedPreferences::class.java, "melvetix.android.core.auth.AuthSharedPrefs")
        return SharedPrefsAuthStateStore(
                sharedPreferences = sharedPreferences
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
