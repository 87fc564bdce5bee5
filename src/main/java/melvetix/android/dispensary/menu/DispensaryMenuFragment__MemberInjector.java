/*
 * Assigns the four injectable fields of a DispensaryMenuFragment from the given scope: view model,
 * menu adapter, navigator and analytics context. The fields are written directly, so they must
 * stay visible to this package.
 */
package melvetix.android.dispensary.menu;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for melvetix.android.dispensary.menu.DispensaryMenuFragment.
 */
public final class DispensaryMenuFragment__MemberInjector implements MemberInjector<DispensaryMenuFragment> {
  @Override
  public void inject(DispensaryMenuFragment target, Scope scope) {
    // The view model is resolved through the scope, which brings in all ten of its own
    // dependencies before this field is set.
    target.viewModel = scope.getInstance(melvetix.android.dispensary.menu.DispensaryMenuViewModel.class);
    target.adapter = scope.getInstance(melvetix.android.dispensary.menu.ui.DispensaryMenuAdapter.class);
    target.navigator = scope.getInstance(melvetix.android.nav.Navigator.class);
    target.analyticsContext = scope.getInstance(melvetix.android.dispensary.menu.DispensaryMenuAnalyticsContext.class);
  }
}
