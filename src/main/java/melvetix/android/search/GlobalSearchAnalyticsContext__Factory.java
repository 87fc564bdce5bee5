/*
 * Builds a GlobalSearchAnalyticsContext from a SearchStore and a LoggingFramework resolved in the
 * requesting scope. GlobalSearchFragment's member injector asks its scope for this type.
 */
package melvetix.android.search;

import melvetix.android.core.reporting.analytics.LoggingFramework;
import melvetix.android.search.store.SearchStore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class GlobalSearchAnalyticsContext__Factory implements Factory<GlobalSearchAnalyticsContext> {
  @Override
  public GlobalSearchAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    SearchStore searchStore = (SearchStore) targetScope.getInstance(SearchStore.class);
    // The SearchStore type is also requested by GlobalSearchViewModel's factory.
    LoggingFramework loggingFramework = (LoggingFramework) targetScope.getInstance(LoggingFramework.class);
    GlobalSearchAnalyticsContext globalSearchAnalyticsContext = new GlobalSearchAnalyticsContext(searchStore, loggingFramework);
    return globalSearchAnalyticsContext;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Unlike the dispensary review analytics factory, this one does no parent-scope lookup; it
    // uses the requesting scope as it is.
    return (Scope) scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
