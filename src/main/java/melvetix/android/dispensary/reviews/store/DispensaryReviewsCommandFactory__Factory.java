package melvetix.android.dispensary.reviews.store;

import melvetix.android.core.auth.user.FollowingService;
import melvetix.android.core.network.clients.DispensaryApiClient;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a DispensaryReviewsCommandFactory from two dependencies in the caller's scope. Nothing is
 * cached here, so each call returns a new instance.
 */
public final class DispensaryReviewsCommandFactory__Factory implements Factory<DispensaryReviewsCommandFactory> {
  @Override
  public DispensaryReviewsCommandFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups follow the constructor's parameter order. A change to that constructor must be
    // mirrored here and in the call below.
    DispensaryApiClient dispensaryApiClient = targetScope.getInstance(DispensaryApiClient.class);
    FollowingService followingService = targetScope.getInstance(FollowingService.class);
    return new DispensaryReviewsCommandFactory(dispensaryApiClient, followingService);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * @return If the factory can create instances which should be scoped
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * @return If the {@link melvetix.android.dispensary.reviews.store.DispensaryReviewsCommandFactory} has the
   * {@link javax.inject.Singleton} annotation on the class or one of his {@code @Provides}
   * methods. If this is false, the {@link toothpick.ProvidesSingleton} or
   * {@link toothpick.ProvidesSingletonInScope} annotations should not be there. This can be
   * used to fail fast at build time.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
