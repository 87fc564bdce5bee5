/*
 * Builds a ComposeDispensaryReviewAnalyticsContext for the Toothpick injector. It resolves a
 * DispensaryReviewStore and a LoggingFramework from the scope that getTargetScope picks, then
 * passes both to the constructor.
 */
package melvetix.android.dispensary.review;

import melvetix.android.core.ActivitySingleton;
import melvetix.android.core.reporting.analytics.LoggingFramework;
import melvetix.android.dispensary.review.store.DispensaryReviewStore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class ComposeDispensaryReviewAnalyticsContext__Factory implements Factory<ComposeDispensaryReviewAnalyticsContext> {
  @Override
  public ComposeDispensaryReviewAnalyticsContext createInstance(Scope scope) {
    // All lookups below go to the scope returned here, not to the scope that was passed in.
    Scope targetScope = getTargetScope(scope);
    DispensaryReviewStore dispensaryReviewStore = (DispensaryReviewStore) targetScope.getInstance(DispensaryReviewStore.class);
    LoggingFramework loggingFramework = (LoggingFramework) targetScope.getInstance(LoggingFramework.class);
    ComposeDispensaryReviewAnalyticsContext composeDispensaryReviewAnalyticsContext = new ComposeDispensaryReviewAnalyticsContext(dispensaryReviewStore, loggingFramework);
    return composeDispensaryReviewAnalyticsContext;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Walks up from the requesting scope to the parent scope bound to the ActivitySingleton
    // annotation, and both dependencies are looked up there.
    return scope.getParentScope(ActivitySingleton.class);
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Returns true, which marks this class as tied to a scope annotation and matches the
    // ActivitySingleton lookup above.
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
