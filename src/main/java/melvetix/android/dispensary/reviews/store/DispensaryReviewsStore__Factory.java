package melvetix.android.dispensary.reviews.store;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates a DispensaryReviewsStore with no dependencies. The scope argument is not used, and each
 * call returns a new store.
 */
public final class DispensaryReviewsStore__Factory implements Factory<DispensaryReviewsStore> {
  @Override
  public DispensaryReviewsStore createInstance(Scope scope) {
    return new DispensaryReviewsStore();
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
    // False means the store is not held in any scope, so separate requests get separate stores.
    return false;
  }

  /**
   * @return If the {@link melvetix.android.dispensary.reviews.store.DispensaryReviewsStore} has the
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
