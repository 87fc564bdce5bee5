/*
 * Creates OrderDetailsFragment instances for Toothpick: the no-argument constructor runs first,
 * then the member injector sets the fragment's injected fields from the requesting scope, which
 * getTargetScope passes through unchanged.
 */
package melvetix.android.ordering.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OrderDetailsFragment__Factory implements Factory<OrderDetailsFragment> {
  private MemberInjector<OrderDetailsFragment> memberInjector =
      new OrderDetailsFragment__MemberInjector();

  @Override
  public OrderDetailsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
    // Fills viewModel and analyticsContext; both stay unset if this step is skipped.
    memberInjector.inject(orderDetailsFragment, targetScope);
    return orderDetailsFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
