/*
 * Gives Toothpick a way to build MenuDealsStore: each createInstance call runs the no-argument
 * constructor and ignores the scope it is given.
 */
package melvetix.android.deals.core.ui;

import toothpick.Factory;
import toothpick.Scope;

public final class MenuDealsStore__Factory implements Factory<MenuDealsStore> {
  @Override
  public MenuDealsStore createInstance(Scope scope) {
    return new MenuDealsStore();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
