/*
 * Builds SavedStrainsFragment objects for Toothpick. The no-argument constructor runs first, then
 * SavedStrainsFragment__MemberInjector fills the fragment's fields from the requesting scope
 * before the fragment is returned.
 */
package melvetix.android.account.savedstrains;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SavedStrainsFragment__Factory implements Factory<SavedStrainsFragment> {
  private MemberInjector<SavedStrainsFragment> memberInjector = new SavedStrainsFragment__MemberInjector();

  @Override
  public SavedStrainsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SavedStrainsFragment fragment = new SavedStrainsFragment();
    // Fields are injected only after the constructor returns, so the constructor must not read
    // them.
    memberInjector.inject(fragment, targetScope);
    return fragment;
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
