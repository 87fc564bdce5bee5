/*
 * Sets the Application field on a LocationSettingsClientProvider from the root scope passed by its
 * factory.
 */
package melvetix.android.core.location;

import android.app.Application;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LocationSettingsClientProvider__MemberInjector implements MemberInjector<LocationSettingsClientProvider> {
  @Override
  public void inject(LocationSettingsClientProvider target, Scope scope) {
    target.application = scope.getInstance(Application.class);
  }
}
