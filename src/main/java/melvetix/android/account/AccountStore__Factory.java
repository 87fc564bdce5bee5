/*
 * Supplies AccountStore instances to Toothpick; createInstance ignores the scope because the
 * store's constructor takes no dependencies, and each call returns a new store.
 */
package melvetix.android.account;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountStore__Factory implements Factory<AccountStore> {
  @Override
  public AccountStore createInstance(Scope scope) {
    return new AccountStore();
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
