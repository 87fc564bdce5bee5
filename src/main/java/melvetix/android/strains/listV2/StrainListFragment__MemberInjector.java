/*
 * Fills the two injected fields of a StrainListFragment by resolving each type from the scope
 * passed in. The factory calls this right after it constructs the fragment.
 */
package melvetix.android.strains.listV2;

import melvetix.android.strains.hub.StrainPlaylistViewModel;
import melvetix.mobile.ui.analytics.AnalyticsContext;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StrainListFragment__MemberInjector implements MemberInjector<StrainListFragment> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(StrainListFragment target, Scope scope) {
    // This AnalyticsContext is the melvetix.mobile.ui type, not the core reporting v2 one.
    target.viewModel = scope.getInstance(StrainPlaylistViewModel.class);
    // Both lookups use the same scope, so the view model and the analytics context come from
    // whatever bindings that scope or its parents hold.
    target.analyticsContext = scope.getInstance(AnalyticsContext.class);
  }
}
