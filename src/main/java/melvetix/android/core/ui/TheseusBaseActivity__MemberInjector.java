/*
 * Fills TheseusBaseActivity's navigator field from the given scope; the factory calls it right
 * after construction, and it can also be applied to an object that already exists.
 */
package melvetix.android.core.ui;

import melvetix.android.nav.Navigator;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class TheseusBaseActivity__MemberInjector implements MemberInjector<TheseusBaseActivity> {
  @Override
  public void inject(TheseusBaseActivity target, Scope scope) {
    target.navigator = (melvetix.android.nav.Navigator) scope.getInstance(melvetix.android.nav.Navigator.class);
  }
}
