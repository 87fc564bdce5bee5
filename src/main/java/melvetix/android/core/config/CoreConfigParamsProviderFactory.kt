/*
 * Creates the configuration provider for the dependency framework, always in the root scope, which
 * it reports as scoped and provided as a singleton there.
 */
package melvetix.android.core.config

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `CoreConfigParamsProvider$$Factory` : Factory<CoreConfigParamsProvider> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    private val memberInjector: MemberInjector<CoreConfigParamsProvider> = `CoreConfigParamsProvider$$MemberInjector`()

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return true
    }

    override fun createInstance(scope: Scope): CoreConfigParamsProvider {
        val targetScope = getTargetScope(scope)
        val params = CoreConfigParamsProvider()
        // Injection has to follow construction because the preferences field is lateinit rather
        // than a constructor argument.
        memberInjector.inject(params, targetScope)
        return params
    }

}
