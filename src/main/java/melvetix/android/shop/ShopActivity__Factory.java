/*
 * Builds ShopActivity objects for Toothpick: createInstance calls the no-argument constructor and
 * has the member injector fill its fields from the caller's scope, which getTargetScope passes
 * through unchanged. Neither a scope nor a singleton-in-scope annotation is reported.
 */
package melvetix.android.shop;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ShopActivity__Factory implements Factory<ShopActivity> {
  private MemberInjector<ShopActivity> memberInjector = new ShopActivity__MemberInjector();

  @Override public ShopActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ShopActivity shopActivity = new ShopActivity();
    memberInjector.inject(shopActivity, targetScope);
    return shopActivity;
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
