/*
 * Creates a SponsoredMenuItemsAdapter, giving its constructor the Scope bound in the scope it is
 * handed.
 */
package melvetix.android.dispensary.menu.ui;

import toothpick.Factory;
import toothpick.Scope;

public final class SponsoredMenuItemsAdapter__Factory implements Factory<melvetix.android.dispensary.menu.ui.SponsoredMenuItemsAdapter> {
  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.dispensary.menu.ui.SponsoredMenuItemsAdapter createInstance(Scope scope) {
    Scope targetScope = (Scope)getTargetScope(scope);
    Object scopeInstance = targetScope.getInstance(Scope.class);
    // Each call builds a separate adapter, so two holders injected from the same scope do not
    // share one through this factory.
    return new melvetix.android.dispensary.menu.ui.SponsoredMenuItemsAdapter((Scope) scopeInstance);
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
