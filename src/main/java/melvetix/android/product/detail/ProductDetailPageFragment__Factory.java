/*
 * Toothpick factory that constructs a ProductDetailPageFragment with no arguments and then injects
 * its fields through ProductDetailPageFragment__MemberInjector, using the caller's scope.
 */
package melvetix.android.product.detail;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProductDetailPageFragment__Factory implements Factory<ProductDetailPageFragment> {
  private MemberInjector<ProductDetailPageFragment> memberInjector = new ProductDetailPageFragment__MemberInjector();

  @Override
  public ProductDetailPageFragment createInstance(Scope scope) {
    // The target scope is the caller's scope, so the injected fields resolve from where the
    // fragment was requested.
    Scope targetScope = getTargetScope(scope);
    ProductDetailPageFragment productDetailPageFragment = new ProductDetailPageFragment();
    memberInjector.inject(productDetailPageFragment, targetScope);
    return productDetailPageFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // With both flags false, Toothpick binds the fragment to no particular scope.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
