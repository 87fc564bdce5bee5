/*
 * Tells Toothpick how to build NotificationCenterViewModel: seven collaborators, among them the
 * notification store, the command factory and Navigator, are resolved from the requesting scope
 * and passed straight to the constructor. Because the target scope is the caller's own and no
 * scope annotation is reported, each request builds a new view model wired to whatever bindings
 * that scope holds.
 */
package melvetix.android.userNotifications;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.auth.v2.MelvetixAuthService;
import melvetix.android.core.network.clients.UserApiClient;
import melvetix.android.nav.Navigator;
import melvetix.android.push.PushClient;
import melvetix.android.userNotifications.state.UserNotificationCmdFactory;
import melvetix.android.userNotifications.state.UserNotificationStore;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationCenterViewModel__Factory implements Factory<NotificationCenterViewModel> {

    public NotificationCenterViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Lookups run in constructor-parameter order, so a change to the constructor needs the
        // same change here.
        return new NotificationCenterViewModel(targetScope.getInstance(UserNotificationStore.class), targetScope.getInstance(MelvetixAuthService.class), targetScope.getInstance(UserApiClient.class), targetScope.getInstance(PushClient.class), targetScope.getInstance(UserNotificationCmdFactory.class), targetScope.getInstance(ResourceProvider.class), targetScope.getInstance(Navigator.class));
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
