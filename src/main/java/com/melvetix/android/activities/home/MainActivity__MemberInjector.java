/*
 * Fills the injectable fields of an existing MainActivity from a Toothpick scope. The base
 * activity's fields are set first through TheseusBaseActivity__MemberInjector. Then seven fields
 * of its own are set, each looked up by class in the same scope.
 */
package com.melvetix.android.activities.home;

import melvetix.android.core.GeneralPrefsManager;
import melvetix.android.core.ui.PlayServicesViewDelegate;
import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;
import melvetix.android.core.ui.permission.PermissionManager;
import melvetix.android.nav.DeepLinkResolver;
import melvetix.android.user.UserViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainActivity__MemberInjector implements MemberInjector<MainActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(MainActivity target, Scope scope) {
    // Runs before the subclass fields are assigned, which keeps superclass-first order; the
    // lookups below read only the scope, not anything this call sets.
    superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(MainViewModel.class);
    target.playServicesViewDelegate = scope.getInstance(PlayServicesViewDelegate.class);
    target.userViewModel = scope.getInstance(UserViewModel.class);
    target.permissionManager = scope.getInstance(PermissionManager.class);
    target.preferences = scope.getInstance(GeneralPrefsManager.class);
    target.analyticsContext = scope.getInstance(MainAnalyticsContext.class);
    target.deepLinkResolver = scope.getInstance(DeepLinkResolver.class);
  }
}
