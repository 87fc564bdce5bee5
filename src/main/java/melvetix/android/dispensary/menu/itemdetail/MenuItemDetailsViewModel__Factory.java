/*
 * Assembles a MenuItemDetailsViewModel from nine collaborators, all looked up in the requesting
 * scope: the menu item store and command factory, view model factories, a strain detail view
 * model, location, navigation, locale and add-to-cart services. Each call constructs a new view
 * model, and because the factory has no scope annotation, the scope that asks decides where the
 * view model lives.
 */
package melvetix.android.dispensary.menu.itemdetail;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MenuItemDetailsViewModel__Factory implements Factory<MenuItemDetailsViewModel> {
    @Override public MenuItemDetailsViewModel createInstance(Scope scope) {
        Scope targetScope = (Scope)getTargetScope(scope);
        melvetix.android.dispensary.menu.itemdetail.store.MenuItemStore menuItemStore1 = targetScope.getInstance(melvetix.android.dispensary.menu.itemdetail.store.MenuItemStore.class);
        melvetix.android.core.ResourceProvider resourceProvider2 = targetScope.getInstance(melvetix.android.core.ResourceProvider.class);
        melvetix.android.dispensary.menu.itemdetail.store.MenuItemCommandFactory menuItemCommandFactory3 = targetScope.getInstance(melvetix.android.dispensary.menu.itemdetail.store.MenuItemCommandFactory.class);
        melvetix.android.menu.MenuItemViewModelFactory menuItemViewModelFactory4 = targetScope.getInstance(melvetix.android.menu.MenuItemViewModelFactory.class);
        // Every lookup runs before the constructor does, so if any of the nine getInstance calls
        // throws, no view model is built.
        melvetix.android.strains.detail.StrainDetailViewModel strainDetailViewModel5 = targetScope.getInstance(melvetix.android.strains.detail.StrainDetailViewModel.class);
        melvetix.android.core.location.v2.LocationService locationService6 = targetScope.getInstance(melvetix.android.core.location.v2.LocationService.class);
        melvetix.android.nav.Navigator navigator7 = targetScope.getInstance(melvetix.android.nav.Navigator.class);
        melvetix.android.core.locale.LocaleProvider localeProvider8 = targetScope.getInstance(melvetix.android.core.locale.LocaleProvider.class);
        melvetix.android.ordering.AddToCartService addToCartService9 = targetScope.getInstance(melvetix.android.ordering.AddToCartService.class);
        // Arguments are matched to the constructor by position, so adding, removing or reordering
        // a constructor parameter requires the matching lookup and its place in this call to
        // change too.
        return new MenuItemDetailsViewModel(menuItemStore1, resourceProvider2, menuItemCommandFactory3, menuItemViewModelFactory4, strainDetailViewModel5, locationService6, navigator7, localeProvider8, addToCartService9);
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
