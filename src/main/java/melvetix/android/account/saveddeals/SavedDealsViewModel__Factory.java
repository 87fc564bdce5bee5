/*
 * Builds SavedDealsViewModel for Toothpick by resolving its six dependencies from the requesting
 * scope and passing them in constructor order. No member injection follows, and the view model
 * receives the UserViewModel that the scope chain supplies.
 */
package melvetix.android.account.saveddeals;

import melvetix.android.core.coroutines.ViewModelCoroutineScope;
import melvetix.android.nav.Navigator;
import melvetix.android.ui.deals.card.DealViewModelFactory;
import melvetix.android.user.UserViewModel;
import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class SavedDealsViewModel__Factory implements Factory<SavedDealsViewModel> {
  @Override
  public SavedDealsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If no binding for SavedDealsStore exists in the scope chain, SavedDealsStore__Factory
    // supplies the store.
    SavedDealsStore savedDealsStore = targetScope.getInstance(SavedDealsStore.class);
    MelvetixApiClient melvetixApiClient = targetScope.getInstance(MelvetixApiClient.class);
    DealViewModelFactory dealViewModelFactory = targetScope.getInstance(DealViewModelFactory.class);
    UserViewModel userViewModel = targetScope.getInstance(UserViewModel.class);
    Navigator navigator = targetScope.getInstance(Navigator.class);
    ViewModelCoroutineScope viewModelCoroutineScope = targetScope.getInstance(ViewModelCoroutineScope.class);
    // The argument order here must match SavedDealsViewModel's constructor parameter list.
    return new SavedDealsViewModel(savedDealsStore, melvetixApiClient, dealViewModelFactory, userViewModel, navigator, viewModelCoroutineScope);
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
