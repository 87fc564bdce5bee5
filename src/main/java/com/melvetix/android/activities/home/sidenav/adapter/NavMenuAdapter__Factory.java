/*
 * Creates a new NavMenuAdapter on each call, passing it the Scope instance that the target scope
 * resolves for Scope.class.
 */
package com.melvetix.android.activities.home.sidenav.adapter;

import toothpick.Factory;
import toothpick.Scope;

public final class NavMenuAdapter__Factory implements Factory<NavMenuAdapter> {

    @Override
    public NavMenuAdapter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The Scope is looked up as a binding rather than passing the parameter through.
        Scope toothpickScope = targetScope.getInstance(Scope.class);
        return new NavMenuAdapter(toothpickScope);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
