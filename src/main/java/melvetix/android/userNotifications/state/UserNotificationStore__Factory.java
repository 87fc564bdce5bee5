/*
 * Toothpick factory that builds UserNotificationStore in the root scope and resolves its
 * MelvetixAuthService from that same root scope rather than from the caller's scope.
 */
package melvetix.android.userNotifications.state;

import melvetix.android.core.auth.v2.MelvetixAuthService;

import toothpick.Factory;
import toothpick.Scope;

public final class UserNotificationStore__Factory implements Factory<UserNotificationStore> {
  @Override
  public UserNotificationStore createInstance(Scope scope) {
    scope = getTargetScope(scope);
    return new UserNotificationStore(scope.getInstance(MelvetixAuthService.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * True marks the class as scope-annotated, which matches getTargetScope sending creation to the
   * root scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
