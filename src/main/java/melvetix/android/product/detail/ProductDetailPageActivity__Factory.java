/*
 * Builds ProductDetailPageActivity objects for Toothpick: createInstance calls the no-argument
 * constructor, then has the member injector fill the new object's fields from the caller's scope,
 * which getTargetScope returns unchanged. Both annotation checks answer false, so no scope or
 * singleton-in-scope binding is declared.
 */
package melvetix.android.product.detail;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProductDetailPageActivity__Factory implements Factory<ProductDetailPageActivity> {
  private MemberInjector<ProductDetailPageActivity> memberInjector = new ProductDetailPageActivity__MemberInjector();

  @Override public ProductDetailPageActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProductDetailPageActivity productDetailPageActivity = new ProductDetailPageActivity();
    memberInjector.inject(productDetailPageActivity, targetScope);
    return productDetailPageActivity;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
