/*
 * Toothpick factory that builds a new HomeApiClient on each request. It resolves
 * DispensaryApiClient from the caller's own scope, because getTargetScope returns that scope
 * unchanged.
 */
package melvetix.android.core.network

import toothpick.Factory
import toothpick.Scope

class `HomeApiClient$$Factory` : Factory<HomeApiClient> {
  override fun createInstance(scope: Scope): HomeApiClient {
    val targetScope = getTargetScope(scope)
    return HomeApiClient(targetScope.getInstance(DispensaryApiClient::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun hasScopeAnnotation() = false
}
