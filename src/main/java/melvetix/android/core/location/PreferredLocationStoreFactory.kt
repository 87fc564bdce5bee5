/*
 * Toothpick factory that builds PreferredLocationStore in whatever scope asks for it, passing the
 * SharedPreferences bound under PreferredLocationSharedPrefs.
 */
package melvetix.android.core.location

import android.content.SharedPreferences

import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name.
@Suppress("ClassName")
class `PreferredLocationStore$$Factory` : Factory<PreferredLocationStore> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): PreferredLocationStore {
        val targetScope = getTargetScope(scope)
        // The string must equal the annotation's fully qualified name that LocationModule passes
        // to withName, or this lookup does not reach that binding.
        return PreferredLocationStore(
            targetScope.getInstance(
                SharedPreferences::class.java,
                "melvetix.android.core.location.PreferredLocationSharedPrefs"
            )
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
