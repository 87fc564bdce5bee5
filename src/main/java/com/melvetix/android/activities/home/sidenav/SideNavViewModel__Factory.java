/*
 * Creates SideNavViewModel by constructor injection: each of its seven dependencies is looked up
 * in the scope passed in and handed to the constructor in parameter order. Each call returns a new
 * instance, and with both annotation flags false the factory declares no scope or singleton
 * binding of its own.
 */
package com.melvetix.android.activities.home.sidenav;

import com.melvetix.android.activities.home.MainAnalyticsContext;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.auth.v2.MelvetixAuthService;
import melvetix.android.core.config.remoteconfig.FeatureFlagClient;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.userNotifications.state.UserNotificationStore;

import toothpick.Factory;
import toothpick.Scope;

public final class SideNavViewModel__Factory implements Factory<SideNavViewModel> {

    @Override
    public SideNavViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Java evaluates arguments left to right, so the lookups run in this order, and the list
        // must keep matching the constructor's parameter types and order.
        return new SideNavViewModel(
                targetScope.getInstance(MelvetixAuthService.class),
                targetScope.getInstance(LocationService.class),
                targetScope.getInstance(ResourceProvider.class),
                targetScope.getInstance(UserNotificationStore.class),
                targetScope.getInstance(LocaleProvider.class),
                targetScope.getInstance(MainAnalyticsContext.class),
                targetScope.getInstance(FeatureFlagClient.class)
        );
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
