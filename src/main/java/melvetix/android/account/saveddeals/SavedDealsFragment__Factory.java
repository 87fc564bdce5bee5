/*
 * Builds SavedDealsFragment objects for Toothpick by calling the no-argument constructor and then
 * running SavedDealsFragment__MemberInjector against the requesting scope, so the fragment's
 * fields are set before it is returned.
 */
package melvetix.android.account.saveddeals;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SavedDealsFragment__Factory implements Factory<SavedDealsFragment> {
  private MemberInjector<SavedDealsFragment> memberInjector = new SavedDealsFragment__MemberInjector();

  @Override
  public SavedDealsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SavedDealsFragment fragment = new SavedDealsFragment();
    // Construction comes first, so the fragment's constructor cannot rely on viewModel or
    // analyticsContext.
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
