/*
 * Fills six fields of a GlobalSearchIntroFragment, each with the instance the given scope resolves
 * for that field's type. It assigns the fields directly, so none of them can be private.
 */
package melvetix.android.search.intro;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.config.remoteconfig.FeatureFlagClient;
import melvetix.android.nav.Navigator;
import melvetix.android.search.GlobalSearchAnalyticsContext;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GlobalSearchIntroFragment__MemberInjector implements MemberInjector<GlobalSearchIntroFragment> {
  @Override public void inject(GlobalSearchIntroFragment target, Scope scope) {
    // Lookups run in this order. If one throws, the fields above it stay set and the rest are left
    // as they were.
    target.globalSearchIntroPresenter = scope.getInstance(GlobalSearchIntroPresenter.class);
    target.analyticsContext = scope.getInstance(GlobalSearchAnalyticsContext.class);
    target.searchIntroAdapter = scope.getInstance(SearchIntroAdapter.class);
    target.resourceProvider = scope.getInstance(ResourceProvider.class);
    target.navigator = scope.getInstance(Navigator.class);
    target.featureFlagClient = scope.getInstance(FeatureFlagClient.class);
  }
}
