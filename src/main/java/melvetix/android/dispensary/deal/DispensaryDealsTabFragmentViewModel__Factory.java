/*
 * Toothpick factory for DispensaryDealsTabFragmentViewModel: createInstance resolves eight
 * dependencies from the scope it is given and passes them to the constructor, creating a new view
 * model on every call. getTargetScope returns the scope unchanged, so all lookups happen in the
 * caller's scope, and both annotation checks return false.
 */
package melvetix.android.dispensary.deal;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.network.clients.DispensaryApiClient;
import melvetix.android.deals.core.ui.MenuDealsStore;
import melvetix.android.deals.core.ui.promos.DispensaryPromotionsStore;
import melvetix.android.dispensary.DispensaryTabController;
import melvetix.android.dispensary.core.DispensaryStore;
import melvetix.android.nav.Navigator;
import melvetix.android.ui.deals.card.DealViewModelFactory;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for melvetix.android.dispensary.deal.DispensaryDealsTabFragmentViewModel. */
public final class DispensaryDealsTabFragmentViewModel__Factory implements Factory<DispensaryDealsTabFragmentViewModel> {

  @SuppressWarnings("unchecked")
  @Override
  public DispensaryDealsTabFragmentViewModel createInstance(Scope scope) {
    Scope scope$$ = getTargetScope(scope);
    // Each getInstance resolves from the same scope, one after another; if any lookup fails, the
    // view model is never constructed.
    DispensaryStore store = scope$$.getInstance(DispensaryStore.class);
    MenuDealsStore menuDealsStore = scope$$.getInstance(MenuDealsStore.class);
    DispensaryPromotionsStore dispensaryPromotionsStore = scope$$.getInstance(DispensaryPromotionsStore.class);
    DispensaryApiClient dispensaryApi = scope$$.getInstance(DispensaryApiClient.class);
    ResourceProvider resourceProvider = scope$$.getInstance(ResourceProvider.class);
    DealViewModelFactory dealViewModelFactory = scope$$.getInstance(DealViewModelFactory.class);
    DispensaryTabController tabController = scope$$.getInstance(DispensaryTabController.class);
    Navigator navigator = scope$$.getInstance(Navigator.class);
    // The argument order must match the constructor's parameters: the three stores, then the API
    // client, resource provider, deal view model factory, tab controller and navigator.
    return new DispensaryDealsTabFragmentViewModel(store, menuDealsStore, dispensaryPromotionsStore, dispensaryApi, resourceProvider, dealViewModelFactory, tabController, navigator);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
