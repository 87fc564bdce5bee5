/*
 * Builds NotificationCenterAnalyticsContext around a LoggingFramework from the requesting scope;
 * nothing is kept here, so each createInstance call returns a new context.
 */
package melvetix.android.userNotifications;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationCenterAnalyticsContext__Factory implements Factory<NotificationCenterAnalyticsContext> {

    public NotificationCenterAnalyticsContext createInstance(Scope scope) {
        // LoggingFramework must be resolvable in the scope passed in, since getTargetScope returns
        // it unchanged.
        return new NotificationCenterAnalyticsContext(getTargetScope(scope).getInstance(LoggingFramework.class));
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
