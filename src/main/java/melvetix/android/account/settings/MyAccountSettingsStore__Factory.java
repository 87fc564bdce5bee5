/*
 * Supplies MyAccountSettingsStore with no dependencies. getTargetScope moves creation to the
 * ActivitySingleton ancestor of the requesting scope, and hasScopeAnnotation reports true to
 * Toothpick.
 */
package melvetix.android.account.settings;

import melvetix.android.core.ActivitySingleton;

import toothpick.Factory;
import toothpick.Scope;

public final class MyAccountSettingsStore__Factory implements Factory<MyAccountSettingsStore> {
  @Override
  public MyAccountSettingsStore createInstance(Scope scope) {
    return new MyAccountSettingsStore();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(ActivitySingleton.class);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
