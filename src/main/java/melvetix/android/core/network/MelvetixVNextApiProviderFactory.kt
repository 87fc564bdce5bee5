/*
 * Toothpick factory that resolves MelvetixVNextApiProvider in the root scope and reports scope and
 * singleton annotations. It looks up the Retrofit bound under the VNextRetrofit qualifier's class
 * name.
 */
package melvetix.android.core.network

import retrofit2.Retrofit
import toothpick.Factory
import toothpick.Scope

class `MelvetixVNextApiProvider$$Factory` : Factory<MelvetixVNextApiProvider> {
  override fun createInstance(scope: Scope): MelvetixVNextApiProvider {
    val targetScope = getTargetScope(scope)
    return MelvetixVNextApiProvider(targetScope.getInstance(Retrofit::class.java, VNextRetrofit::class.java.name))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope.rootScope
  }

  override fun hasProvidesSingletonInScopeAnnotation() = true

  override fun hasScopeAnnotation() = true
}
