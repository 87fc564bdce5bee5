/*
 * Creates a DeliveryListFragment with its no-argument constructor, then injects viewModel and
 * analyticsContext through DeliveryListFragment__MemberInjector. It uses the caller's scope
 * unchanged.
 */
package melvetix.android.delivery;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeliveryListFragment__Factory implements Factory<DeliveryListFragment> {
  /**
   * Created once per factory and reused for every fragment this factory builds.
   */
  private MemberInjector<DeliveryListFragment> memberInjector = new DeliveryListFragment__MemberInjector();

  @Override public DeliveryListFragment createInstance(Scope scope) {
    @SuppressWarnings("unchecked")
    Scope targetScope = (Scope) getTargetScope(scope);
    DeliveryListFragment deliveryListFragment = new DeliveryListFragment();
    // The fragment's injected fields stay null until this call returns, so its constructor cannot
    // use them.
    memberInjector.inject(deliveryListFragment, targetScope);
    return deliveryListFragment;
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
