/*
 * Supplies SavedDealsStore objects to Toothpick. Each createInstance call returns a new store with
 * no dependencies, and the scope argument is unused.
 */
package melvetix.android.account.saveddeals;

import toothpick.Factory;
import toothpick.Scope;

public final class SavedDealsStore__Factory implements Factory<SavedDealsStore> {
  @Override
  public SavedDealsStore createInstance(Scope scope) {
    return new SavedDealsStore();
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
