/*
 * Creates an AccountFragment for Toothpick: the fragment is built with its no-argument constructor
 * and then handed to AccountFragment__MemberInjector, which fills its fields from the same scope.
 */
package melvetix.android.account;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountFragment__Factory implements Factory<AccountFragment> {
  private MemberInjector<AccountFragment> memberInjector = new AccountFragment__MemberInjector();

  @Override
  public AccountFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AccountFragment accountFragment = new AccountFragment();
    // Fields are filled only after construction, so the fragment's constructor cannot rely on
    // them.
    memberInjector.inject(accountFragment, targetScope);
    return accountFragment;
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
