/*
 * Creates MelvetixPermissions for the Toothpick injector. createInstance asks getTargetScope for a
 * scope, which is always the root scope, and takes the Application from there, whatever scope made
 * the request.
 */
package melvetix.android.core

import android.app.Application

import toothpick.Factory
import toothpick.Scope

class `MelvetixPermissions$$Factory` : Factory<MelvetixPermissions> {
    override fun createInstance(scope: Scope): MelvetixPermissions {
        val application = getTargetScope(scope).getInstance(Application::class.java)
        return MelvetixPermissions(application)
    }

    override fun hasScopeAnnotation(): Boolean = true

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
        // singleton instances are bound to the root scope
        return scope.rootScope
    }
}
