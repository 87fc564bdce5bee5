/*
 * Fills the fragment's five dependency fields by assigning them straight from the given scope,
 * which needs those fields to be non-private and visible in this package.
 */
package melvetix.android.userNotifications;

import melvetix.android.core.ui.permission.PermissionManager;
import melvetix.android.nav.Navigator;
import melvetix.mobile.ui.analytics.AnalyticsContext;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationCenterFragment__MemberInjector implements MemberInjector<NotificationCenterFragment> {

    public void inject(NotificationCenterFragment notificationCenterFragment, Scope scope) {
        notificationCenterFragment.viewModel = scope.getInstance(NotificationCenterViewModel.class);
        notificationCenterFragment.userNotificationsAdapter = scope.getInstance(NotificationCenterAdapter.class);
        notificationCenterFragment.navigator = scope.getInstance(Navigator.class);
        notificationCenterFragment.permissionManager = scope.getInstance(PermissionManager.class);
        // This AnalyticsContext is the melvetix.mobile.ui.analytics type, not the core analytics
        // v2 type the strain review factory resolves.
        notificationCenterFragment.analyticsContext = scope.getInstance(AnalyticsContext.class);
    }
}
