/*
 * Injects a MyAccountActivity by first running the TheseusBaseActivity injector for inherited
 * fields and then setting the auth service and feature-flag client from the same scope.
 */
package melvetix.android.account;

import melvetix.android.core.auth.v2.MelvetixAuthService;
import melvetix.android.core.config.remoteconfig.FeatureFlagClient;
import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyAccountActivity__MemberInjector implements MemberInjector<MyAccountActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(MyAccountActivity target, Scope scope) {
    // Base fields are filled before this class's own, and both sets come from one scope.
    this.superMemberInjector.inject(target, scope);
    target.authService = scope.getInstance(MelvetixAuthService.class);
    target.featureFlagClient = scope.getInstance(FeatureFlagClient.class);
  }
}
