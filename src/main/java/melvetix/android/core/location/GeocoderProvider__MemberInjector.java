/*
 * Sets the Application field on a GeocoderProvider from the root scope passed by its factory.
 */
package melvetix.android.core.location;

import android.app.Application;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GeocoderProvider__MemberInjector implements MemberInjector<GeocoderProvider> {
  @Override
  public void inject(GeocoderProvider target, Scope scope) {
    target.application = scope.getInstance(Application.class);
  }
}
