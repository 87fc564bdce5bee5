/*
 * Creates DeliveryAddressFormFragment with its no-argument constructor, then hands it to the
 * member injector to fill its fields from the same scope that was passed in.
 */
package melvetix.android.delivery.address;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeliveryAddressFormFragment__Factory implements Factory<DeliveryAddressFormFragment> {

  /**
   * One injector is held per factory and reused for every fragment this factory creates.
   */
  private MemberInjector<DeliveryAddressFormFragment> memberInjector = new melvetix.android.delivery.address.DeliveryAddressFormFragment__MemberInjector();


  @Override
  public DeliveryAddressFormFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    DeliveryAddressFormFragment instance =  new DeliveryAddressFormFragment();
      // Fields are set only after construction, so the fragment's constructor cannot rely on them
      // being present.
      memberInjector.inject(instance, targetScope);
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
