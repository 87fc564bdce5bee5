/*
 * Fills a SavedFragment's injectable fields from a Toothpick scope. Most dependencies are resolved
 * at once, but the ID store, user manager and auth service are wrapped as lazies.
 */
package melvetix.android.account;

import melvetix.android.core.MelvetixIdStore;
import melvetix.android.core.ResourceProvider;
import melvetix.android.core.auth.user.MelvetixUserManager;
import melvetix.android.core.auth.v2.MelvetixAuthService;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.nav.Navigator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SavedFragment__MemberInjector implements MemberInjector<SavedFragment> {
  @Override @SuppressWarnings("unchecked")
  public void inject(SavedFragment target, Scope scope) {
    target.resourceProvider = scope.getInstance(ResourceProvider.class);
    target.localeProvider = scope.getInstance(LocaleProvider.class);
    target.myAccountAnalyticsContext = scope.getInstance(MyAccountAnalyticsContext.class);
    // These three fields are Lazy handles, so the scope lookup is deferred until the fragment
    // first calls get() on them.
    target.melvetixIdStore = scope.getLazy(MelvetixIdStore.class);
    target.userManager = scope.getLazy(MelvetixUserManager.class);
    target.authService = scope.getLazy(MelvetixAuthService.class);
    target.navigator = scope.getInstance(Navigator.class);
  }
}
