/*
 * Injects into a DispensaryTabListFragment that already exists. It sets navigator from the given
 * scope and creates nothing.
 */
package melvetix.android.dispensary.common;

import melvetix.android.nav.Navigator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispensaryTabListFragment__MemberInjector implements MemberInjector<DispensaryTabListFragment> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(DispensaryTabListFragment target, Scope scope) {
    target.navigator = scope.getInstance(Navigator.class);
  }
}
