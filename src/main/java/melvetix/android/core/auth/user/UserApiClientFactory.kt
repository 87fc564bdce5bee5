/*
 * Toothpick factory that builds a UserApiClient from the UserApi resolved in the given scope. With
 * no scope annotations, getTargetScope returns that scope unchanged.
 */
package melvetix.android.core.auth.user

import toothpick.Factory
import toothpick.Scope

class `UserApiClient$$Factory` : Factory<UserApiClient> {
    override fun createInstance(scope: Scope): UserApiClient =
        UserApiClient(getTargetScope(scope).getInstance(UserApi::class.java))

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
