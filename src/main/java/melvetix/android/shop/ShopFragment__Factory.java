/*
 * Creates ShopFragment instances for Toothpick by constructing the fragment and then running
 * ShopFragment__MemberInjector over it with the requesting scope, so its fields are populated
 * before the fragment is returned.
 */
package melvetix.android.shop;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShopFragment__Factory implements Factory<ShopFragment> {
  private MemberInjector<ShopFragment> memberInjector = new ShopFragment__MemberInjector();

  @Override
  public ShopFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ShopFragment shopFragment = new ShopFragment();
    memberInjector.inject(shopFragment, targetScope);
    return shopFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
