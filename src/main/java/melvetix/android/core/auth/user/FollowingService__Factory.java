/*
 * Builds a FollowingService in the root scope from a ReviewApiClient and a MelvetixAuthService.
 * Both are looked up in the root scope rather than the requesting scope.
 */
package melvetix.android.core.auth.user;

import melvetix.android.core.auth.v2.MelvetixAuthService;
import melvetix.android.core.network.clients.ReviewApiClient;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FollowingService__Factory implements Factory<FollowingService> {
  @Override
  public FollowingService createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object parentImpl;
    Object parentImpl_;
    // Because targetScope is the root, both dependencies must be bound at root level. Bindings
    // made only in child scopes are not visible here.
    parentImpl = targetScope.getInstance(melvetix.android.core.network.clients.ReviewApiClient.class);
    parentImpl_ = targetScope.getInstance(melvetix.android.core.auth.v2.MelvetixAuthService.class);
    return new FollowingService((ReviewApiClient) parentImpl, (MelvetixAuthService) parentImpl_);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    // Moving to the root means every requester shares the same target scope.
    current = current.getRootScope();

    return current;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True makes Toothpick create the service in the root scope chosen above.
    return true;
  }
}
