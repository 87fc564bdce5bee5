/*
 * Sets the view model field of an EmbeddedWebOrderDetailsActivity from a toothpick scope, after
 * the base activity injector has filled the inherited fields.
 */
package melvetix.android.ordering.details;

import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for EmbeddedWebOrderDetailsActivity.
 */
public final class EmbeddedWebOrderDetailsActivity__MemberInjector implements MemberInjector<EmbeddedWebOrderDetailsActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(EmbeddedWebOrderDetailsActivity target, Scope scope) {
    // The base class injection runs first, against the same scope.
    this.superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(EmbeddedWebOrderDetailsViewModel.class);
  }
}
