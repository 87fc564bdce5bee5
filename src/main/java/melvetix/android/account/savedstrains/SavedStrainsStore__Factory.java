/*
 * Supplies SavedStrainsStore objects to Toothpick. Every createInstance call returns a new store
 * built without dependencies, and the scope argument is ignored.
 */
package melvetix.android.account.savedstrains;

import toothpick.Factory;
import toothpick.Scope;

public final class SavedStrainsStore__Factory implements Factory<SavedStrainsStore> {
  @Override
  public SavedStrainsStore createInstance(Scope scope) {
    return new SavedStrainsStore();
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
