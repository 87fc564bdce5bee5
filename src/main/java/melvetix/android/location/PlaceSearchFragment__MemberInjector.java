/*
 * Sets a PlaceSearchFragment's injected fields, each by its own getInstance lookup in the given
 * scope, so every one of those types must resolve there.
 */
package melvetix.android.location;

import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.nav.Navigator;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for melvetix.android.location.PlaceSearchFragment */
public final class PlaceSearchFragment__MemberInjector implements MemberInjector<PlaceSearchFragment> {
  @Override
  public void inject(PlaceSearchFragment target, Scope scope) {
    // Lookups run in this order; one that fails stops the rest, leaving later fields unset.
    target.adapter = scope.getInstance(PlaceSearchAdapter.class);
    target.localeProvider = scope.getInstance(LocaleProvider.class);
    target.viewModel = scope.getInstance(PlaceSearchViewModel.class);
    target.analyticsContext = scope.getInstance(PlaceSearchAnalyticsContext.class);
    target.navigator = scope.getInstance(Navigator.class);
  }
}
