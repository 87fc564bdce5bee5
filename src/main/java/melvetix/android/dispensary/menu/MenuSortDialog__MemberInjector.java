/*
 * Fills the two injectable fields of MenuSortDialog, the menu view model and the sort analytics
 * context, each looked up from the given scope.
 */
package melvetix.android.dispensary.menu;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector for melvetix.android.dispensary.menu.MenuSortDialog. */
public final class MenuSortDialog__MemberInjector implements MemberInjector<MenuSortDialog> {
  @Override
  public void inject(MenuSortDialog target, Scope scope) {
    // The dialog receives the full DispensaryMenuViewModel type, not a sort-specific one.
    target.menuViewModel = scope.getInstance(melvetix.android.dispensary.menu.DispensaryMenuViewModel.class);
    target.analyticsContext = scope.getInstance(melvetix.android.dispensary.menu.DispensaryMenuSortAnalyticsContext.class);
  }
}
