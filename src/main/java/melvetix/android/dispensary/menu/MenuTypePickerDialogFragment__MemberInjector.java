/*
 * Injects the view model and analytics context of a MenuTypePickerDialogFragment from the given
 * scope.
 */
package melvetix.android.dispensary.menu;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for melvetix.android.dispensary.menu.MenuTypePickerDialogFragment.
 */
public final class MenuTypePickerDialogFragment__MemberInjector implements MemberInjector<MenuTypePickerDialogFragment> {
  @Override
  public void inject(MenuTypePickerDialogFragment target, Scope scope) {
    target.viewModel = scope.getInstance(melvetix.android.dispensary.menu.MenuTypePickerDialogViewModel.class);
    // Unlike the other menu injectors here, this one asks for the general AnalyticsContext type,
    // so whatever binding the scope holds for that type is used.
    target.analyticsContext = scope.getInstance(melvetix.android.core.reporting.analytics.v2.AnalyticsContext.class);
  }
}
