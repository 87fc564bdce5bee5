/*
 * Creates NotificationCenterAdapter by handing it a Scope resolved from the requesting scope
 * itself; no scope annotation is reported, so each call constructs a new adapter.
 */
package melvetix.android.userNotifications;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationCenterAdapter__Factory implements Factory<NotificationCenterAdapter> {

    public NotificationCenterAdapter createInstance(Scope scope) {
        return new NotificationCenterAdapter(getTargetScope(scope).getInstance(Scope.class));
    }

    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    public boolean hasScopeAnnotation() {
        return false;
    }
}
