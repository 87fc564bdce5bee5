/*
 * Fills an existing MelvetixApplication's injected fields. Its base class's fields are set first
 * through TheseusApplication__MemberInjector, then five of its own, each resolved by class from
 * the given scope.
 */
package com.melvetix.android.context;

import androidx.work.WorkManager;

import com.melvetix.android.TheseusApplication__MemberInjector;

import melvetix.android.core.auth.v2.MelvetixAuthService;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.core.onesignal.MelvetixOneSignal;
import melvetix.android.ordering.CartViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MelvetixApplication__MemberInjector implements MemberInjector<MelvetixApplication> {
  private MemberInjector superMemberInjector = new TheseusApplication__MemberInjector();

  @Override
  public void inject(MelvetixApplication target, Scope scope) {
    // Base-class fields are set before this class's five, keeping superclass-first order.
    superMemberInjector.inject(target, scope);
    // The AndroidX WorkManager is resolved from the scope like the other fields rather than
    // through its static getInstance.
    target.workManager = scope.getInstance(WorkManager.class);
    target.authService = scope.getInstance(MelvetixAuthService.class);
    target.cartViewModel = scope.getInstance(CartViewModel.class);
    target.onesignal = scope.getInstance(MelvetixOneSignal.class);
    target.locationService = scope.getInstance(LocationService.class);
  }
}
