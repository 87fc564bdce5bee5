/*
 * Builds AccountProfileFragment instances for Toothpick in two steps. createInstance calls the
 * no-argument constructor, then passes the new fragment to AccountProfileFragment__MemberInjector,
 * which fills its fields from the same scope the request came in on.
 */
package melvetix.android.account.settings.profile;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountProfileFragment__Factory implements Factory<AccountProfileFragment> {

  private MemberInjector<AccountProfileFragment> memberInjector = new AccountProfileFragment__MemberInjector();

  @Override
  public AccountProfileFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    @SuppressWarnings("unchecked")
    AccountProfileFragment instance = new AccountProfileFragment();
    // Injection runs only after construction, so the fragment's injected fields are still null
    // inside its constructor.
    memberInjector.inject(instance, targetScope);
    return instance;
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
