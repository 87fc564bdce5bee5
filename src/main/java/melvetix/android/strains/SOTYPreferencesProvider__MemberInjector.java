/*
 * Sets a SOTYPreferencesProvider's application field to the Application bound in the given scope
 * or one of its parents.
 */
package melvetix.android.strains;

import android.app.Application;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SOTYPreferencesProvider__MemberInjector implements MemberInjector<SOTYPreferencesProvider> {
  @Override
  public void inject(SOTYPreferencesProvider target, Scope scope) {
    target.application = scope.getInstance(Application.class);
  }
}
