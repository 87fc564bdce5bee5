package melvetix.android.shop;

import melvetix.android.core.config.remoteconfig.FeatureFlagClient;
import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;
import melvetix.android.shop.unifiedShop.UnifiedShopAnalyticsContext;
import melvetix.android.shop.unifiedShop.UnifiedShopViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ShopActivity__MemberInjector implements MemberInjector<ShopActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override public void inject(ShopActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.unifiedShopViewModel = scope.getInstance(UnifiedShopViewModel.class);
    target.analyticsContext = scope.getInstance(UnifiedShopAnalyticsContext.class);
    target.featureFlagClient = scope.getInstance(FeatureFlagClient.class);
  }
}
