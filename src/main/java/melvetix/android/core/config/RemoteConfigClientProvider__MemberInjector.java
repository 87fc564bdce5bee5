/*
 * Sets the firebaseRemoteConfig field of a RemoteConfigClientProvider to the FirebaseRemoteConfig
 * resolved from the given scope.
 */
package melvetix.android.core.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RemoteConfigClientProvider__MemberInjector implements MemberInjector<RemoteConfigClientProvider> {
  @Override
  public void inject(RemoteConfigClientProvider target, Scope scope) {
    target.firebaseRemoteConfig = (FirebaseRemoteConfig)
          scope.getInstance(FirebaseRemoteConfig.class);
  }
}
