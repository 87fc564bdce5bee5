/*
 * Builds a new OffersBottomSheetDialogViewModel from a MenuItemStore, a Navigator and a
 * ProductDetailLogger, each looked up in the requesting scope; MenuItemDetailsViewModel's factory
 * requests the same store type.
 */
package melvetix.android.dispensary.menu.itemdetail.offers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class OffersBottomSheetDialogViewModel__Factory implements Factory<OffersBottomSheetDialogViewModel> {
    @Override public OffersBottomSheetDialogViewModel createInstance(Scope scope) {
        Scope targetScope = (Scope)getTargetScope(scope);
        // The menu item page's scope binds MenuItemStore once, so this is the page's store.
        melvetix.android.dispensary.menu.itemdetail.store.MenuItemStore menuItemStore0 = targetScope.getInstance(melvetix.android.dispensary.menu.itemdetail.store.MenuItemStore.class);
        melvetix.android.nav.Navigator navigator1 = targetScope.getInstance(melvetix.android.nav.Navigator.class);
        // Each lookup runs in the same target scope, so the logger's own LoggingFramework
        // dependency is also drawn from there.
        melvetix.android.dispensary.menu.itemdetail.ProductDetailLogger productDetailLogger2 = targetScope.getInstance(melvetix.android.dispensary.menu.itemdetail.ProductDetailLogger.class);
        // Arguments are matched by position in the order store, navigator, logger, so any change
        // to the constructor's parameter list means updating these lookups and this call together.
        return new OffersBottomSheetDialogViewModel(menuItemStore0, navigator1, productDetailLogger2);
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
