/*
 * Fills a DispensaryFragment's fields from one scope, in a fixed order. They are its view model,
 * locale and resource providers, analytics context, in-app review tracker and manager, tab
 * controller, onesignal, fulfillment toggle view model, a factory for fulfillment toggle analytics
 * contexts and a navigator.
 */
package melvetix.android.dispensary;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispensaryFragment__MemberInjector implements MemberInjector<DispensaryFragment> {

  @Override
  public void inject(DispensaryFragment target, Scope scope) {
    target.viewModel = scope.getInstance(melvetix.android.dispensary.DispensaryDetailsViewModel.class);
    target.localeProvider = scope.getInstance(melvetix.android.core.locale.LocaleProvider.class);
    target.resourceProvider = scope.getInstance(melvetix.android.core.ResourceProvider.class);
    target.analyticsContext = scope.getInstance(melvetix.android.dispensary.DispensaryAnalyticsContext.class);
    target.inAppReviewTracker = scope.getInstance(melvetix.android.ui.inappreview.InAppReviewTracker.class);
    target.inAppReviewManager = scope.getInstance(melvetix.android.ui.inappreview.InAppReviewManager.class);
    // DispensaryTabController's factory targets the FragmentSingleton ancestor scope, so this
    // controller is associated with that ancestor rather than with the fragment's own scope.
    target.tabController = scope.getInstance(melvetix.android.dispensary.DispensaryTabController.class);
    target.onesignal = scope.getInstance(melvetix.android.core.onesignal.MelvetixOneSignal.class);
    target.fulfillmentToggleViewModel = scope.getInstance(melvetix.android.dispensary.fufillment.FulfillmentToggleViewModel.class);
    // This field receives a factory, not an analytics context, so creating the
    // FulfillmentToggleAnalyticsContext is left to the fragment.
    target.fulfillmentToggleAnalyticsContextFactory = scope.getInstance(melvetix.android.dispensary.fufillment.FulfillmentToggleAnalyticsContext.Factory.class);
    target.navigator = scope.getInstance(melvetix.android.nav.Navigator.class);

  }
}
