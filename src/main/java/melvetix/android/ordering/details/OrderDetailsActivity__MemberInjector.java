/*
 * Assigns an OrderDetailsActivity's view model from a toothpick scope, after the base activity
 * injector has handled the inherited fields.
 */
package melvetix.android.ordering.details;

import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for OrderDetailsActivity.
 */
public final class OrderDetailsActivity__MemberInjector implements MemberInjector<OrderDetailsActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(OrderDetailsActivity target, Scope scope) {
    // Delegating first keeps inherited fields set before the subclass field.
    this.superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(OrderDetailsViewModel.class);
  }
}
