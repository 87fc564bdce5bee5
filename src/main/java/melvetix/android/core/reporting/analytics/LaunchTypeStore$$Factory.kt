/*
 * Lets Toothpick build LaunchTypeStore through its no-argument constructor.
 */
package melvetix.android.core.reporting.analytics

import toothpick.Factory
import toothpick.Scope

class `LaunchTypeStore$$Factory` : Factory<LaunchTypeStore> {

    /**
     * Targets the root scope, so any scope opened below it resolves to that one store.
     */
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun createInstance(scope: Scope): LaunchTypeStore = LaunchTypeStore()

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = true
}
