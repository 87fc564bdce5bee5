package melvetix.android.userNotifications.state;

import toothpick.Factory;
import toothpick.Scope;

public final class UserNotificationStore__Factory implements Factory<UserNotificationStore> {
  @Override
  public UserNotificationStore createInstance(Scope scope) {
    return new UserNotificationStore();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
