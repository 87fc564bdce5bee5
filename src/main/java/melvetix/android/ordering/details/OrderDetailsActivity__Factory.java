/*
 * Creates OrderDetailsActivity instances for toothpick. The no-argument constructor runs first,
 * then the member injector fills the fields using the unchanged caller scope.
 */
package melvetix.android.ordering.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for OrderDetailsActivity.
 */
public final class OrderDetailsActivity__Factory implements Factory<OrderDetailsActivity> {
  private MemberInjector<OrderDetailsActivity> memberInjector = new OrderDetailsActivity__MemberInjector();

  @Override
  public OrderDetailsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OrderDetailsActivity orderDetailsActivity = new OrderDetailsActivity(
    );
    memberInjector.inject(orderDetailsActivity, targetScope);
    return orderDetailsActivity;
  }

  /**
   * A false result here and in the singleton check marks the class as neither scoped nor a
   * singleton for toothpick.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
