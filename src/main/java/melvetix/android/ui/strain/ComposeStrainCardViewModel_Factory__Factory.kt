/*
 * Toothpick factory that builds ComposeStrainCardViewModel.Factory. It pulls the four dependencies
 * from the scope it is given and passes them in the constructor's parameter order.
 */
package melvetix.android.ui.strain

import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.ui.AuthHelper
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.user.UserViewModel

import toothpick.Factory
import toothpick.Scope

class `ComposeStrainCardViewModel$Factory__Factory` : Factory<ComposeStrainCardViewModel.Factory> {
    override fun createInstance(scope: Scope): ComposeStrainCardViewModel.Factory {
        // The target scope is the given scope itself, so dependencies resolve from wherever
        // injection was requested.
        val scope = getTargetScope(scope)
        val param1 = scope.getInstance(UserViewModel::class.java)
        val param2 = scope.getInstance(AuthHelper::class.java)
        val param3 = scope.getInstance(ResourceProvider::class.java)
        val param4 = scope.getInstance(AnalyticsContext::class.java)
        return ComposeStrainCardViewModel.Factory(param1, param2, param3, param4)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both annotation checks return false, so Toothpick treats this binding as neither scoped nor
     * a singleton within a scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
