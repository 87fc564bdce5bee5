/*
 * Fills the seven injected fields of a MenuItemFragment from the given scope with one lookup each;
 * every field except localeProvider receives a resolved instance during injection.
 */
package melvetix.android.dispensary.menu.itemdetail;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MenuItemFragment__MemberInjector implements MemberInjector<MenuItemFragment> {
    @Override public void inject(MenuItemFragment target, Scope scope) {
        target.viewModel = scope.getInstance(melvetix.android.dispensary.menu.itemdetail.MenuItemDetailsViewModel.class);
        target.productDetailLogger = scope.getInstance(melvetix.android.dispensary.menu.itemdetail.ProductDetailLogger.class);
        target.analyticsContext = scope.getInstance(melvetix.android.dispensary.menu.itemdetail.MenuItemAnalyticsContext.class);
        target.adapter = scope.getInstance(melvetix.android.dispensary.menu.itemdetail.MenuItemAdapter.class);
        target.navigator = scope.getInstance(melvetix.android.nav.Navigator.class);
        // getLazy returns a Lazy wrapper, so LocaleProvider is resolved only when the fragment
        // first calls get() on it, not while injection runs.
        target.localeProvider = scope.getLazy(melvetix.android.core.locale.LocaleProvider.class);
        target.onesignal = scope.getInstance(melvetix.android.core.onesignal.MelvetixOneSignal.class);
    }
}
