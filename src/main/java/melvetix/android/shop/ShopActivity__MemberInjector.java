/*
 * Fills the injected fields of a ShopActivity from a Toothpick scope: the base-class injector for
 * TheseusBaseActivity runs first, then the unified shop view model, analytics context and feature
 * flag client are each looked up by class.
 */
package melvetix.android.shop;

import melvetix.android.core.config.remoteconfig.FeatureFlagClient;
import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;
import melvetix.mobile.ui.analytics.AnalyticsContext;
import melvetix.android.shop.unifiedShop.UnifiedShopScreenViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ShopActivity__MemberInjector implements MemberInjector<ShopActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override public void inject(ShopActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.unifiedShopViewModel = scope.getInstance(UnifiedShopScreenViewModel.class);
    // Resolved by the general AnalyticsContext type rather than a shop-specific one.
    target.analyticsContext = scope.getInstance(AnalyticsContext.class);
    target.featureFlagClient = scope.getInstance(FeatureFlagClient.class);
  }
}
