package melvetix.android.core.network

import android.app.Application
import melvetix.android.core.MelvetixIdStore
import toothpick.Factory
import toothpick.Scope

/**
 * Not a singleton: each injection builds a new interceptor from the MelvetixIdStore and Application
 * in the requesting scope.
 */
class `MelvetixHeaderInjectorInterceptor$$Factory` : Factory<MelvetixHeaderInjectorInterceptor> {
  override fun createInstance(scope: Scope): MelvetixHeaderInjectorInterceptor {
    val targetScope = getTargetScope(scope)
    return MelvetixHeaderInjectorInterceptor(
        targetScope.getInstance(MelvetixIdStore::class.java),
        targetScope.getInstance(Application::class.java)
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun hasScopeAnnotation() = false
}
