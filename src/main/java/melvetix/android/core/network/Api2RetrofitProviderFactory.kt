/*
 * Toothpick factory for Api2RetrofitProvider that always works in the root scope. createInstance
 * builds the provider with no arguments, then has the base-class member injector fill its fields
 * before returning it.
 */
package melvetix.android.core.network

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick locates this factory by its class name.
class `Api2RetrofitProvider$$Factory` : Factory<Api2RetrofitProvider> {

  override fun getTargetScope(scope: Scope): Scope {
    return scope.rootScope
  }

  override fun createInstance(scope: Scope): Api2RetrofitProvider {
    val targetScope = getTargetScope(scope)
    val provider: Api2RetrofitProvider = Api2RetrofitProvider()
    // This must happen before get() is called, because get() reads both lateinit fields.
    memberInjectorInternal.inject(provider, targetScope)
    return provider
  }

  override fun hasScopeAnnotation() = true
  override fun hasProvidesSingletonInScopeAnnotation() = true

  private var memberInjectorInternal: MemberInjector<BaseRetrofitProvider>

  init {
    memberInjectorInternal = `BaseRetrofitProvider$$MemberInjector`()
  }
}
