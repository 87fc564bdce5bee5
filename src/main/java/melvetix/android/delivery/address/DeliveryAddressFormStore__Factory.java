/*
 * Supplies a new DeliveryAddressFormStore from its no-argument constructor. The scope is never
 * asked for dependencies, and no scope or singleton annotation is reported.
 */
package melvetix.android.delivery.address;

import toothpick.Factory;
import toothpick.Scope;

public final class DeliveryAddressFormStore__Factory implements Factory<DeliveryAddressFormStore> {

  @Override
  public DeliveryAddressFormStore createInstance(Scope scope) {
    

    DeliveryAddressFormStore instance =  new DeliveryAddressFormStore();
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
