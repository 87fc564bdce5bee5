/*
 * Toothpick factory that creates MelvetixWebRetrofitProvider in the root scope, reporting
 * singleton and scope annotations. BaseRetrofitProvider's member injector fills the base-class
 * fields after construction.
 */
package melvetix.android.core.network

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `MelvetixWebRetrofitProvider$$Factory` : Factory<MelvetixWebRetrofitProvider> {
  private val memberInjector: MemberInjector<BaseRetrofitProvider> = `BaseRetrofitProvider$$MemberInjector`()

  override fun createInstance(scope: Scope): MelvetixWebRetrofitProvider {
    val targetScope = getTargetScope(scope)
    return MelvetixWebRetrofitProvider()
        .apply {
          // Fields are injected from the root scope before the instance is handed back.
          memberInjector.inject(this, targetScope)
        }
  }

  override fun getTargetScope(scope: Scope) = scope.rootScope

  override fun hasProvidesSingletonInScopeAnnotation() = true

  override fun hasScopeAnnotation() = true
}
