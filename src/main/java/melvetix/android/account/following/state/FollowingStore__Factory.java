/*
 * Supplies FollowingStore objects to Toothpick. Each createInstance call returns a new store built
 * with no dependencies, and the scope argument is ignored.
 */
package melvetix.android.account.following.state;

import toothpick.Factory;
import toothpick.Scope;

public final class FollowingStore__Factory implements Factory<FollowingStore> {
  @Override
  public FollowingStore createInstance(Scope scope) {
    return new FollowingStore();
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
