/*
 * Creates a MenuItemVariantSelectorAdapter whose only constructor argument is the Scope bound in
 * the target scope, not any concrete collaborator.
 */
package melvetix.android.dispensary.menu.itemdetail.variant;

import toothpick.Factory;
import toothpick.Scope;

public final class MenuItemVariantSelectorAdapter__Factory implements Factory<melvetix.android.dispensary.menu.itemdetail.variant.MenuItemVariantSelectorAdapter> {
  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.dispensary.menu.itemdetail.variant.MenuItemVariantSelectorAdapter createInstance(Scope scope) {
    Scope targetScope = (Scope)getTargetScope(scope);
    // getTargetScope returns its argument unchanged, so this lookup of Scope.class starts in the
    // scope passed to createInstance.
    Object parentScope = targetScope.getInstance(Scope.class);
    return new melvetix.android.dispensary.menu.itemdetail.variant.MenuItemVariantSelectorAdapter((Scope) parentScope);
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
