/*
 * Fills a DispensaryUpdatesActivity's injected fields from a toothpick scope: first the base
 * activity injector runs, then the view model and adapter are assigned.
 */
package melvetix.android.dispensary.updates;

import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for DispensaryUpdatesActivity.
 */
public final class DispensaryUpdatesActivity__MemberInjector implements MemberInjector<DispensaryUpdatesActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(DispensaryUpdatesActivity target, Scope scope) {
    // The base injector runs first, so inherited fields are set before this class's own fields.
    this.superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(DispensaryUpdatesViewModel.class);
    target.adapter = scope.getInstance(UpdatesAdapter.class);
  }
}
