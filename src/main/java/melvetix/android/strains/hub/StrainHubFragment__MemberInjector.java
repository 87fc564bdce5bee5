/*
 * Sets seven fields of a StrainHubFragment from a Toothpick scope: the playlist view model, the
 * hub adapter, a resource provider, the two in-app review collaborators, the analytics context and
 * the navigator. Unlike the activity injectors, no base-class injector runs first, so only these
 * fields are filled.
 */
package melvetix.android.strains.hub;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext;
import melvetix.android.nav.Navigator;
import melvetix.android.strains.hub.adapter.StrainHubAdapter;
import melvetix.android.ui.inappreview.InAppReviewManager;
import melvetix.android.ui.inappreview.InAppReviewTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injects members of {@link StrainHubFragment} */
public final class StrainHubFragment__MemberInjector implements MemberInjector<StrainHubFragment> {

  @Override
  public void inject(StrainHubFragment target, Scope scope) {
    // The field named viewModel receives a StrainPlaylistViewModel.
    target.viewModel = scope.getInstance(StrainPlaylistViewModel.class);
    target.adapter = scope.getInstance(StrainHubAdapter.class);
    target.resourceProvider = scope.getInstance(ResourceProvider.class);
    target.inAppReviewTracker = scope.getInstance(InAppReviewTracker.class);
    target.inAppReviewManager = scope.getInstance(InAppReviewManager.class);
    target.analyticsContext = scope.getInstance(AnalyticsContext.class);
    target.navigator = scope.getInstance(Navigator.class);
  }
}
