package melvetix.android.core.network

import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name.
class `DispensaryApiClient$$Factory` : Factory<DispensaryApiClient> {

  override fun getTargetScope(scope: Scope): Scope {
    return scope.rootScope
  }

  override fun createInstance(scope: Scope): DispensaryApiClient {
    // Resolves MelvetixVNextApi from the root scope, not the caller's scope.
    val targetScope = getTargetScope(scope)
    val api: MelvetixVNextApi = targetScope.getInstance(MelvetixVNextApi::class.java)
    return DispensaryApiClient(api)
  }

  override fun hasScopeAnnotation() = true
  override fun hasProvidesSingletonInScopeAnnotation() = false
}
