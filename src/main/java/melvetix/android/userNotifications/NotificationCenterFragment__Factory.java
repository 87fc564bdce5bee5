/*
 * Creates NotificationCenterFragment in two steps: the no-argument constructor, then field
 * injection through its member injector with the same target scope.
 */
package melvetix.android.userNotifications;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationCenterFragment__Factory implements Factory<NotificationCenterFragment> {
    /**
     * One injector per factory instance, reused by every createInstance call.
     */
    private MemberInjector<NotificationCenterFragment> memberInjector = new NotificationCenterFragment__MemberInjector();

    public NotificationCenterFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        NotificationCenterFragment notificationCenterFragment = new NotificationCenterFragment();
        // Injection runs before the fragment is returned, so callers receive it with its
        // dependency fields already set.
        this.memberInjector.inject(notificationCenterFragment, targetScope);
        return notificationCenterFragment;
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
