/*
 * Fills a MyAccountFragment's fields from a scope. The resource and locale providers, the
 * analytics context and the navigator are resolved right away, while the id store, user manager
 * and auth service are stored as Toothpick Lazy handles.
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

public final class MyAccountFragment__MemberInjector implements MemberInjector<MyAccountFragment> {
  @Override
  public void inject(MyAccountFragment target, Scope scope) {
    target.resourceProvider = scope.getInstance(ResourceProvider.class);
    target.localeProvider = scope.getInstance(LocaleProvider.class);
    target.myAccountAnalyticsContext = scope.getInstance(MyAccountAnalyticsContext.class);
    // getLazy defers creating these three until the fragment first asks a handle for its value, so
    // they are not built at injection time.
    target.melvetixIdStore = scope.getLazy(MelvetixIdStore.class);
    target.userManager = scope.getLazy(MelvetixUserManager.class);
    target.authService = scope.getLazy(MelvetixAuthService.class);
    target.navigator = scope.getInstance(Navigator.class);
  }
}
