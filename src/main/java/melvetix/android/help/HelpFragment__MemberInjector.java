/*
 * Fills HelpFragment's adapter, view model, navigator and analytics context from the scope. Each
 * is resolved at injection time, so any failure to resolve surfaces before the fragment is
 * returned.
 */
package melvetix.android.help;

import melvetix.android.nav.Navigator;
import melvetix.mobile.ui.analytics.AnalyticsContext;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for HelpFragment.
 */
public final class HelpFragment__MemberInjector implements MemberInjector<HelpFragment> {
  @Override public void inject(HelpFragment target, Scope scope) {
    target.adapter = scope.getInstance(HelpAdapter.class);
    target.viewModel = scope.getInstance(HelpViewModel.class);
    target.navigator = scope.getInstance(Navigator.class);
    target.analyticsContext = scope.getInstance(AnalyticsContext.class);
  }
}
