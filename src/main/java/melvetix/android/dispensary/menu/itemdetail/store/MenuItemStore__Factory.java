/*
 * Supplies MenuItemStore instances through the no-argument constructor, ignoring the scope it
 * receives because the store takes no dependencies.
 */
package melvetix.android.dispensary.menu.itemdetail.store;

import toothpick.Factory;
import toothpick.Scope;

public final class MenuItemStore__Factory implements Factory<melvetix.android.dispensary.menu.itemdetail.store.MenuItemStore> {
  @Override
  public melvetix.android.dispensary.menu.itemdetail.store.MenuItemStore createInstance(Scope scope) {
    // Every call returns a new store, and with both flags false Toothpick keeps none of them for
    // reuse.
    return new melvetix.android.dispensary.menu.itemdetail.store.MenuItemStore();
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
