/*
 * Sets the auth service and auth flow observer fields on an AuthCompleteActivity from the given
 * scope. The fields are assigned in order.
 */
package melvetix.android.core.auth.ui.v2;

import melvetix.android.core.auth.ui.AuthFlowObserver;
import melvetix.android.core.auth.v2.MelvetixAuthService;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AuthCompleteActivity__MemberInjector implements MemberInjector<AuthCompleteActivity> {
  @Override
  public void inject(AuthCompleteActivity target, Scope scope) {
    target.authService = scope.getInstance(MelvetixAuthService.class);
    // AuthFlowObserver's factory targets the root scope, so this lookup yields the root-scoped
    // observer.
    target.authFlowObserver = scope.getInstance(AuthFlowObserver.class);
  }
}
