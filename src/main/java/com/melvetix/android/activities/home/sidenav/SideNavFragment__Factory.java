/*
 * Builds SideNavFragment instances for Toothpick: the no-argument constructor creates the
 * fragment, then the member injector fills its fields from the same scope that was passed in. Both
 * annotation flags return false, so the factory declares no scope or singleton binding of its own.
 */
package com.melvetix.android.activities.home.sidenav;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SideNavFragment__Factory implements Factory<SideNavFragment> {
    private MemberInjector<SideNavFragment> memberInjector;

    public SideNavFragment__Factory() {
        memberInjector = new SideNavFragment__MemberInjector();
    }

    @Override
    public SideNavFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        SideNavFragment sideNavFragment = new SideNavFragment();
        // Fields are set only after construction, so they are still unset inside the fragment's
        // constructor.
        memberInjector.inject(sideNavFragment, targetScope);
        return sideNavFragment;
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
