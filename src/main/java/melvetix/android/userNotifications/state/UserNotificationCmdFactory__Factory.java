/*
 * Toothpick factory that builds a UserNotificationCmdFactory from the UserApiClient found in the
 * requesting scope, constructing a new instance on each call.
 */
package melvetix.android.userNotifications.state;

import melvetix.android.core.network.clients.UserApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class UserNotificationCmdFactory__Factory implements Factory<UserNotificationCmdFactory> {
  @Override
  public UserNotificationCmdFactory createInstance(Scope scope) {
    Scope parentScope = this.getTargetScope(scope);

    UserApiClient getUserApiClient = parentScope.getInstance(UserApiClient.class);

    return new UserNotificationCmdFactory(getUserApiClient);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * Neither scope flag is set, so this factory ties the created object to no scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
