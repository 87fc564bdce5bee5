/*
 * Sets every injected field of DispensaryActivity from one Toothpick scope, first delegating
 * inherited fields to the TheseusBaseActivity injector and then resolving eleven dependencies in
 * turn, from the view model and tab controller to the fulfillment-toggle helpers.
 */
package melvetix.android.dispensary;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.onesignal.MelvetixOneSignal;
import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;
import melvetix.android.dispensary.fufillment.FulfillmentToggleAnalyticsContext;
import melvetix.android.dispensary.fufillment.FulfillmentToggleViewModel;
import melvetix.android.ui.inappreview.InAppReviewManager;
import melvetix.android.ui.inappreview.InAppReviewTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispensaryActivity__MemberInjector implements MemberInjector<DispensaryActivity> {
  
  private MemberInjector superMemberInjector;

  public DispensaryActivity__MemberInjector() {
    superMemberInjector = new TheseusBaseActivity__MemberInjector();
  }

  @Override
  public void inject(DispensaryActivity target, Scope scope) {
    // Must run first so the base activity's fields are set; this injector assigns only fields
    // declared on DispensaryActivity.
    superMemberInjector.inject(target, scope);
    // Each lookup below uses the same scope argument that the base injector received.
    target.viewModel = scope.getInstance(DispensaryDetailsViewModel.class);
    target.localeProvider = scope.getInstance(LocaleProvider.class);
    target.resourceProvider = scope.getInstance(ResourceProvider.class);
    target.viewPagerAdapter = scope.getInstance(DispensaryViewPagerAdapter.class);
    target.analyticsContext = scope.getInstance(DispensaryAnalyticsContext.class);
    target.inAppReviewTracker = scope.getInstance(InAppReviewTracker.class);
    target.inAppReviewManager = scope.getInstance(InAppReviewManager.class);
    target.tabController = scope.getInstance(DispensaryTabController.class);
    target.onesignal = scope.getInstance(MelvetixOneSignal.class);
    target.fulfillmentToggleViewModel = scope.getInstance(FulfillmentToggleViewModel.class);
    // Receives the nested Factory type rather than a FulfillmentToggleAnalyticsContext instance,
    // unlike analyticsContext above, which is injected directly.
    target.fulfillmentToggleAnalyticsContextFactory = scope.getInstance(FulfillmentToggleAnalyticsContext.Factory.class);
  }

}
