/*
 * Sets the fragment's viewModel, analyticsContext and resourceProvider fields straight from the
 * given scope, so none of them can be private.
 */
package melvetix.android.product.detail;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProductDetailPageFragment__MemberInjector implements MemberInjector<ProductDetailPageFragment> {
  @Override
  public void inject(ProductDetailPageFragment target, Scope scope) {
    target.viewModel = scope.getInstance(melvetix.android.product.detail.ProductDetailPageViewModel.class);
    // The analytics context is created in the FragmentSingleton ancestor scope by its own factory.
    target.analyticsContext = scope.getInstance(melvetix.android.product.detail.ProductDetailAnalyticsContext.class);
    target.resourceProvider = scope.getInstance(melvetix.android.core.ResourceProvider.class);
  }
}
