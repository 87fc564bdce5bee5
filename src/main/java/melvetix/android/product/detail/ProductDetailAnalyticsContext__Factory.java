/*
 * Builds a ProductDetailAnalyticsContext from a LoggingFramework and a ProductDetailPageStore.
 * Both are resolved from the ancestor scope bound to FragmentSingleton, not from the caller's
 * scope. The factory reports a scope annotation, so Toothpick ties the context to that
 * FragmentSingleton scope.
 */
package melvetix.android.product.detail;

import melvetix.android.core.reporting.analytics.LoggingFramework;
import melvetix.android.product.detail.state.ProductDetailPageStore;

import toothpick.Factory;
import toothpick.Scope;

public final class ProductDetailAnalyticsContext__Factory implements Factory<ProductDetailAnalyticsContext> {

  @Override
  public ProductDetailAnalyticsContext createInstance(Scope scope) {
    // Because targetScope is the FragmentSingleton scope, the store and logging framework come
    // from that scope, not from any child scope that made the request.
    Scope targetScope = getTargetScope(scope);
    LoggingFramework loggingFramework = targetScope.getInstance(melvetix.android.core.reporting.analytics.LoggingFramework.class);
    ProductDetailPageStore productDetailPageStore = targetScope.getInstance(melvetix.android.product.detail.state.ProductDetailPageStore.class);
    return new ProductDetailAnalyticsContext(loggingFramework, productDetailPageStore);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Walks up from the given scope to the scope bound to the FragmentSingleton annotation.
    return (Scope) scope.getParentScope(melvetix.android.core.FragmentSingleton.class);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
