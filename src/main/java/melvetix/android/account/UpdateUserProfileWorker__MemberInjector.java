/*
 * Fills an already built UpdateUserProfileWorker's authService field with the MelvetixAuthService
 * bound in the given scope.
 */
package melvetix.android.account;

import melvetix.android.core.auth.v2.MelvetixAuthService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UpdateUserProfileWorker__MemberInjector implements MemberInjector<UpdateUserProfileWorker> {
  @Override
  @SuppressWarnings({ "unchecked", "ParameterName" })
  public void inject(UpdateUserProfileWorker target, Scope scope) {
    target.authService = scope.getInstance(MelvetixAuthService.class);
  }
}
