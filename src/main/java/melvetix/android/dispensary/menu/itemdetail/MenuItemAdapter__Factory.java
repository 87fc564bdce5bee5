/*
 * Builds a new MenuItemAdapter on each call by resolving a Scope from the requesting scope and
 * passing it to the adapter's constructor; no scope annotation ties the adapter to one particular
 * scope.
 */
package melvetix.android.dispensary.menu.itemdetail;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MenuItemAdapter__Factory implements Factory<MenuItemAdapter> {
    @Override public MenuItemAdapter createInstance(Scope scope) {
        Scope targetScope = (Scope)getTargetScope(scope);
        Scope scope0 = targetScope.getInstance(Scope.class);
        return new MenuItemAdapter(scope0);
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
