/*
 * Sets a GlobalSearchFragment's view model and analytics context fields from the given Toothpick
 * scope, without calling any base-class injector first.
 */
package melvetix.android.search;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class GlobalSearchFragment__MemberInjector implements MemberInjector<GlobalSearchFragment> {
  @Override
  public void inject(GlobalSearchFragment target, Scope scope) {
    // The view model is resolved before the analytics context, and both lookups use the same
    // scope.
    target.globalSearchViewModel = (melvetix.android.search.GlobalSearchViewModel) scope.getInstance(melvetix.android.search.GlobalSearchViewModel.class);
    target.globalSearchAnalyticsContext = (melvetix.android.search.GlobalSearchAnalyticsContext) scope.getInstance(melvetix.android.search.GlobalSearchAnalyticsContext.class);
  }
}
