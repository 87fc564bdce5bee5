/*
 * Creates StrainReviewListAnalyticsContext from a StrainReviewListStore and a LoggingFramework.
 * The type reports a scope annotation at the fragment level, so both dependencies are resolved in
 * the scope bound to FragmentSingleton.
 */
package melvetix.android.strains.review.list;

import melvetix.android.core.FragmentSingleton;
import melvetix.android.core.reporting.analytics.LoggingFramework;
import melvetix.android.strains.review.list.grox.StrainReviewListStore;

import toothpick.Factory;
import toothpick.Scope;

public final class StrainReviewListAnalyticsContext__Factory implements Factory<StrainReviewListAnalyticsContext> {
  @Override
  @SuppressWarnings("unchecked")
  public StrainReviewListAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StrainReviewListStore strainReviewStore = targetScope.getInstance(StrainReviewListStore.class);

    LoggingFramework framework = targetScope.getInstance(LoggingFramework.class);
    return new StrainReviewListAnalyticsContext(strainReviewStore, framework);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // getParentScope climbs to the first scope bound to FragmentSingleton and throws when there is
    // none, so this context can only be created beneath a fragment scope.
    return scope.getParentScope(FragmentSingleton.class);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
