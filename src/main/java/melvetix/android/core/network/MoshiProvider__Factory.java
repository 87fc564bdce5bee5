/*
 * Supplies a MoshiProvider that is bound to the root scope and marked as a singleton in that
 * scope. It takes no dependencies, so createInstance never reads the scope passed in.
 */
package melvetix.android.core.network;

import toothpick.Factory;
import toothpick.Scope;

public final class MoshiProvider__Factory implements Factory<melvetix.android.core.network.MoshiProvider> {

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.MoshiProvider createInstance(Scope scope) {
    return new melvetix.android.core.network.MoshiProvider();
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return true;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
