/*
 * Builds a new UserApiClient on each request from four dependencies resolved in the caller's
 * scope: ApiOgApi, UserNotificationApi, UserProfileService and MelvetixApiClient. It is unscoped,
 * so a child scope may rebind any of the four and only clients built from that scope see the
 * change.
 */
package melvetix.android.core.network.clients;

import melvetix.android.core.network.apis.ApiOgApi;
import melvetix.android.core.network.apis.UserNotificationApi;
import melvetix.android.core.network.apis.UserProfileService;
import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class UserApiClient__Factory implements Factory<melvetix.android.core.network.clients.UserApiClient> {

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.clients.UserApiClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each lookup can fail on its own, and the first missing binding stops creation, so any
    // dependencies already resolved go unused.
    ApiOgApi apiOgApi0 = targetScope.getInstance(ApiOgApi.class);
    UserNotificationApi userNotificationApi1 = targetScope.getInstance(UserNotificationApi.class);
    UserProfileService userProfileService2 = targetScope.getInstance(UserProfileService.class);
    MelvetixApiClient melvetixApiClient3 = targetScope.getInstance(MelvetixApiClient.class);
    melvetix.android.core.network.clients.UserApiClient melvetixAndroidCoreNetworkClientsUserApiClient = new melvetix.android.core.network.clients.UserApiClient(apiOgApi0, userNotificationApi1, userProfileService2, melvetixApiClient3);
    return melvetixAndroidCoreNetworkClientsUserApiClient;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
