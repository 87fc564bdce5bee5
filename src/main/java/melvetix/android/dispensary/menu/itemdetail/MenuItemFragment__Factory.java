/*
 * Creates a MenuItemFragment with its no-argument constructor and then fills its fields through
 * MenuItemFragment__MemberInjector, so the returned fragment already holds its view model, logger,
 * adapter and other dependencies.
 */
package melvetix.android.dispensary.menu.itemdetail;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MenuItemFragment__Factory implements Factory<MenuItemFragment> {
    private MemberInjector<MenuItemFragment> memberInjector =
        new MenuItemFragment__MemberInjector();

    @Override public MenuItemFragment createInstance(Scope scope) {
        Scope targetScope = (Scope)getTargetScope(scope);
        MenuItemFragment fragment = new MenuItemFragment();
        // Injection runs before the return, so callers never receive the fragment with its
        // injected fields still unset.
        memberInjector.inject(fragment, targetScope);
        return fragment;
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
