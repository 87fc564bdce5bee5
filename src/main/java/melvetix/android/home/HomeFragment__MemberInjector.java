/*
 * Populates eight HomeFragment fields from one scope, among them its view model, navigator, review
 * tracking and manager, analytics context, logger, feature flag client and app bar view model.
 * Every lookup is eager, so each dependency, with its own dependencies, is built inside inject
 * rather than on first use.
 */
package melvetix.android.home;

import melvetix.android.core.config.remoteconfig.FeatureFlagClient;
import melvetix.android.nav.Navigator;
import melvetix.android.ui.common.compose.AppBarLocationViewModel;
import melvetix.android.ui.inappreview.InAppReviewManager;
import melvetix.android.ui.inappreview.InAppReviewTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for HomeFragment.
 */
public final class HomeFragment__MemberInjector implements MemberInjector<HomeFragment> {
  @Override public void inject(HomeFragment target, Scope scope) {
    // Unless the scope binds HomeScreenViewModel otherwise, resolving it runs
    // HomeScreenViewModel__Factory, which first looks up thirteen more dependencies.
    target.viewModel = scope.getInstance(HomeScreenViewModel.class);
    target.navigator = scope.getInstance(Navigator.class);
    target.inAppReviewTracker = scope.getInstance(InAppReviewTracker.class);
    target.reviewManager = scope.getInstance(InAppReviewManager.class);
    target.analyticsContext = scope.getInstance(HomeScreenAnalyticsContext.class);
    target.homeLogger = scope.getInstance(HomeLogger.class);
    target.featureFlagClient = scope.getInstance(FeatureFlagClient.class);
    target.appBarLocationViewModel = scope.getInstance(AppBarLocationViewModel.class);
  }
}
