/*
 * Creates ProfileFragment instances for toothpick by calling the no-argument constructor, then
 * filling the fragment's injected fields through ProfileFragment__MemberInjector from the caller's
 * scope. Construction has to come first because the injector writes into an existing object.
 */
package melvetix.android.account;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFragment__Factory implements Factory<ProfileFragment> {
  /**
   * One injector per factory, reused for every fragment it creates.
   */
  private MemberInjector<ProfileFragment> memberInjector = new ProfileFragment__MemberInjector();

  @Override
  @SuppressWarnings({ "unchecked", "ParameterName" })
  public ProfileFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileFragment profileFragment = new ProfileFragment();
    memberInjector.inject(profileFragment, targetScope);
    return profileFragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
