/*
 * Builds a MainViewModel by resolving ten collaborators and passing them to its constructor.
 * getTargetScope moves up to the nearest ActivitySingleton scope before any lookup. As a result, a
 * request from a deeper scope still resolves every dependency from that activity-level scope and
 * its ancestors.
 */
package com.melvetix.android.activities.home;

import com.melvetix.android.activities.home.state.MainStateCommandFactory;
import com.melvetix.android.activities.home.state.MainStore;

import melvetix.android.core.ActivitySingleton;
import melvetix.android.core.GeneralPrefsManager;
import melvetix.android.core.ResourceProvider;
import melvetix.android.core.auth.v2.MelvetixAuthService;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.core.network.clients.UserApiClient;
import melvetix.android.nav.Navigator;
import melvetix.android.userNotifications.state.UserNotificationStore;

import toothpick.Factory;
import toothpick.Scope;

public final class MainViewModel__Factory implements Factory<MainViewModel> {
  @Override
  public MainViewModel createInstance(Scope scope) {
    // Rebinds scope to the ActivitySingleton ancestor; every getInstance call below uses that
    // scope, not the caller's.
    scope = getTargetScope(scope);
    MainStateCommandFactory mainStateCommandFactory = scope.getInstance(MainStateCommandFactory.class);
    GeneralPrefsManager preferences = scope.getInstance(GeneralPrefsManager.class);
    MainStore mainStore = scope.getInstance(MainStore.class);
    MelvetixAuthService authService = scope.getInstance(MelvetixAuthService.class);
    UserNotificationStore userNotificationStore = scope.getInstance(UserNotificationStore.class);
    MainAnalyticsContext analyticsContext = scope.getInstance(MainAnalyticsContext.class);
    ResourceProvider resourceProvider = scope.getInstance(ResourceProvider.class);
    Navigator navigator = scope.getInstance(Navigator.class);
    UserApiClient userApiClient = scope.getInstance(UserApiClient.class);
    LocationService locationService = scope.getInstance(LocationService.class);
    // Arguments follow the constructor's parameter order; each has a distinct type, so a mismatch
    // fails to compile rather than silently swapping values.
    return new MainViewModel(mainStateCommandFactory, preferences, mainStore, authService, userNotificationStore, analyticsContext, resourceProvider, navigator, userApiClient, locationService);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True marks MainViewModel as carrying a scope annotation, consistent with the
    // ActivitySingleton target chosen in getTargetScope.
    return true;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(ActivitySingleton.class);
  }
}
