/*
 * Toothpick factory that resolves MelvetixApiProvider in the root scope and reports scope and
 * singleton annotations. It looks up the Retrofit bound under the Api2Retrofit qualifier's class
 * name.
 */
package melvetix.android.core.network

import retrofit2.Retrofit
import toothpick.Factory
import toothpick.Scope

class `MelvetixApiProvider$$Factory` : Factory<MelvetixApiProvider> {
  override fun createInstance(scope: Scope): MelvetixApiProvider {
    val targetScope = getTargetScope(scope)
    return MelvetixApiProvider(targetScope.getInstance(Retrofit::class.java, Api2Retrofit::class.java.name))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope.rootScope
  }

  override fun hasProvidesSingletonInScopeAnnotation() = true

  override fun hasScopeAnnotation() = true
}
