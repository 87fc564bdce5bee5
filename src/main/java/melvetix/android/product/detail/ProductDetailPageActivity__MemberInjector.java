/*
 * Fills the injected fields of a ProductDetailPageActivity from a Toothpick scope: first the
 * base-class injector runs, then the view model, analytics context and resource provider are each
 * looked up by class.
 */
package melvetix.android.product.detail;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProductDetailPageActivity__MemberInjector implements MemberInjector<ProductDetailPageActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override public void inject(ProductDetailPageActivity target, Scope scope) {
    // Runs first so the fields declared for TheseusBaseActivity are set before the three below.
    superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(ProductDetailPageViewModel.class);
    target.analyticsContext = scope.getInstance(ProductDetailAnalyticsContext.class);
    target.resourceProvider = scope.getInstance(ResourceProvider.class);
  }
}
