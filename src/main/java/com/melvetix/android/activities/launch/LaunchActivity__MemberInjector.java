/*
 * Fills LaunchActivity's injected fields from a Toothpick scope. It first runs the parent
 * activity's injector for the inherited fields, then sets the preferences manager and the push
 * notification intent helper.
 */
package com.melvetix.android.activities.launch;

import melvetix.android.core.GeneralPrefsManager;
import melvetix.android.core.push.PushNotificationIntentUtil;
import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for LaunchActivity.
 */
public final class LaunchActivity__MemberInjector implements MemberInjector<LaunchActivity> {
  /**
   * Created once per injector instance and reused on every inject call.
   */
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(LaunchActivity target, Scope scope) {
    // Inherited fields are filled before this class's own fields.
    this.superMemberInjector.inject(target, scope);
    target.generalPrefsManager = scope.getInstance(GeneralPrefsManager.class);
    target.pushNotificationIntentUtil = scope.getInstance(PushNotificationIntentUtil.class);
  }
}
