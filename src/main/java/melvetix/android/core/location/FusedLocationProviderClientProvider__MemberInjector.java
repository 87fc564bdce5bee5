/*
 * Sets the Application field on a FusedLocationProviderClientProvider. Its factory passes the root
 * scope here.
 */
package melvetix.android.core.location;

import android.app.Application;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FusedLocationProviderClientProvider__MemberInjector implements MemberInjector<FusedLocationProviderClientProvider> {
  @Override
  public void inject(FusedLocationProviderClientProvider target, Scope scope) {
    target.application = scope.getInstance(Application.class);
  }
}
