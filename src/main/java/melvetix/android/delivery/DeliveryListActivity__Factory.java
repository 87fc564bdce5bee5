/*
 * Creates DeliveryListActivity for Toothpick by calling its no-argument constructor and then
 * letting the member injector set its fields from the scope that getTargetScope returns.
 */
package melvetix.android.delivery;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeliveryListActivity__Factory implements Factory<DeliveryListActivity> {
  
  private MemberInjector<DeliveryListActivity> memberInjector;

  public DeliveryListActivity__Factory() {
    memberInjector = new DeliveryListActivity__MemberInjector();
  }

  @Override
  public DeliveryListActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeliveryListActivity deliveryListActivity = new DeliveryListActivity();
    memberInjector.inject(deliveryListActivity, targetScope);
    return deliveryListActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // With both annotation flags false, Toothpick treats the activity as unscoped and not a
    // singleton.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
