/*
 * Toothpick factory for UserApiProvider that resolves from the root scope and reports both scope
 * flags as true, so one provider is kept in the root scope. Retrofit is looked up by the
 * Api2Retrofit qualifier's name string.
 */
package melvetix.android.core.auth

import retrofit2.Retrofit

import toothpick.Factory
import toothpick.Scope

class `UserApiProvider$$Factory` : Factory<UserApiProvider> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): UserApiProvider {
        val targetScope = getTargetScope(scope)
        val retrofit: Retrofit = targetScope.getInstance(Retrofit::class.java, "melvetix.android.core.network.Api2Retrofit")
        return UserApiProvider(
                retrofit = retrofit
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return true
    }
}
