/*
 * Fills the dependency fields of a MigrateToOneSignalUNSWorker from a Toothpick scope, assigning
 * in turn the Firebase and OneSignal token stores, the user API client, the general preferences
 * manager and the analytics logger.
 */
package melvetix.android.push.workers;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for {@link melvetix.android.push.workers.MigrateToOneSignalUNSWorker}
 */
public final class MigrateToOneSignalUNSWorker__MemberInjector implements MemberInjector<MigrateToOneSignalUNSWorker> {
  @Override
  public void inject(MigrateToOneSignalUNSWorker target, Scope scope) {
    // The fields are assigned directly, so they must stay visible to this class, and inject has to
    // run before the worker reads any of them.
    target.firebasePushTokenDataStore = scope.getInstance(melvetix.android.push.FirebasePushTokenDataStore.class);
    target.oneSignalPushTokenDataStore = scope.getInstance(melvetix.android.push.OneSignalPushTokenDataStore.class);
    target.userApiClient = scope.getInstance(melvetix.android.core.network.clients.UserApiClient.class);
    target.generalPrefsManager = scope.getInstance(melvetix.android.core.GeneralPrefsManager.class);
    target.analytics = scope.getInstance(melvetix.android.core.reporting.analytics.LoggingFramework.class);
  }
}
