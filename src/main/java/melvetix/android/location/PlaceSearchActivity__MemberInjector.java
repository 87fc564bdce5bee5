/*
 * Injects a PlaceSearchActivity's adapter, locale provider, view model and analytics context from
 * a toothpick scope, after the base activity injector has set the inherited fields.
 */
package melvetix.android.location;

import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for PlaceSearchActivity.
 */
public final class PlaceSearchActivity__MemberInjector implements MemberInjector<PlaceSearchActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(PlaceSearchActivity target, Scope scope) {
    // Inherited fields are set before the four own fields. Each getInstance call resolves its
    // class against the scope passed in.
    this.superMemberInjector.inject(target, scope);
    target.adapter = scope.getInstance(PlaceSearchAdapter.class);
    target.localeProvider = scope.getInstance(LocaleProvider.class);
    target.viewModel = scope.getInstance(PlaceSearchViewModel.class);
    target.analyticsContext = scope.getInstance(PlaceSearchAnalyticsContext.class);
  }
}
