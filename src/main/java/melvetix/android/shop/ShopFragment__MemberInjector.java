/*
 * Populates a ShopFragment's screen view model, analytics context and feature flag client from the
 * given scope. The UnifiedShopScreenViewModel factory redirects its own construction to an
 * enclosing FragmentSingleton scope, so that lookup needs one above this scope.
 */
package melvetix.android.shop;

import melvetix.android.core.config.remoteconfig.FeatureFlagClient;
import melvetix.android.shop.unifiedShop.UnifiedShopScreenViewModel;
import melvetix.mobile.ui.analytics.AnalyticsContext;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShopFragment__MemberInjector implements MemberInjector<ShopFragment> {
  @Override
  public void inject(ShopFragment target, Scope scope) {
    target.unifiedShopScreenViewModel = scope.getInstance(UnifiedShopScreenViewModel.class);
    target.analyticsContext = scope.getInstance(AnalyticsContext.class);
    target.featureFlagClient = scope.getInstance(FeatureFlagClient.class);
  }
}
