/*
 * Toothpick member injection for MarketingNotificationAutoEnrollStartupItem: inject sets the prefs
 * manager from the scope and a Lazy handle to the user view model, which the scope resolves only
 * when it is first read.
 */
package com.melvetix.android.startup;

import melvetix.android.core.GeneralPrefsManager;
import melvetix.android.user.UserViewModel;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MarketingNotificationAutoEnrollStartupItem__MemberInjector implements MemberInjector<MarketingNotificationAutoEnrollStartupItem> {
  @Override
  public void inject(MarketingNotificationAutoEnrollStartupItem target, Scope scope) {
    target.setGeneralPrefs(scope.getInstance(GeneralPrefsManager.class));
    target.setLazyUserViewModel(scope.getLazy(UserViewModel.class));
  }
}
