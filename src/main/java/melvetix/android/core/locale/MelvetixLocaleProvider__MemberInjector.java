/*
 * Sets the GeneralPrefsManager and BaseWebUrlProvider fields of a MelvetixLocaleProvider from the
 * given scope.
 */
package melvetix.android.core.locale;

import melvetix.android.core.BaseWebUrlProvider;
import melvetix.android.core.GeneralPrefsManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MelvetixLocaleProvider__MemberInjector implements MemberInjector<MelvetixLocaleProvider> {
  @Override
  public void inject(MelvetixLocaleProvider target, Scope scope) {
    target.generalPrefsManager = scope.getInstance(GeneralPrefsManager.class);
    // The URL provider is requested under the BaseWebUrlProvider type, so whatever the scope binds
    // to that type is injected.
    target.webUrlProvider = scope.getInstance(BaseWebUrlProvider.class);
  }
}
