/*
 * Toothpick factory that creates MelvetixRetrofitProvider in the root scope with its no-argument
 * constructor. It then fills the fields declared in BaseRetrofitProvider through that base class's
 * member injector.
 */
package melvetix.android.core.network

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `MelvetixRetrofitProvider$$Factory` : Factory<MelvetixRetrofitProvider> {
  private val memberInjector: MemberInjector<BaseRetrofitProvider> = `BaseRetrofitProvider$$MemberInjector`()

  override fun createInstance(scope: Scope): MelvetixRetrofitProvider {
    val targetScope = getTargetScope(scope)
    return MelvetixRetrofitProvider()
        .apply {
          // Injection runs inside apply, before the instance is returned, using the root scope.
          memberInjector.inject(this, targetScope)
        }
  }

  override fun getTargetScope(scope: Scope) = scope.rootScope

  override fun hasProvidesSingletonInScopeAnnotation() = true

  override fun hasScopeAnnotation() = true
}
