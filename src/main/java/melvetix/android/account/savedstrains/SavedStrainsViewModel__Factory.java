/*
 * Builds SavedStrainsViewModel for Toothpick by resolving seven dependencies from the requesting
 * scope and passing them in constructor order. No member injection follows, and getTargetScope
 * leaves the scope unchanged, so the bindings visible from the requester decide what the view
 * model gets.
 */
package melvetix.android.account.savedstrains;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.coroutines.ViewModelCoroutineScope;
import melvetix.android.nav.Navigator;
import melvetix.android.ui.strain.ComposeStrainCardViewModel;
import melvetix.android.user.UserViewModel;
import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class SavedStrainsViewModel__Factory implements Factory<SavedStrainsViewModel> {
  @Override
  public SavedStrainsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SavedStrainsStore savedStrainsStore = targetScope.getInstance(SavedStrainsStore.class);
    MelvetixApiClient melvetixApiClient = targetScope.getInstance(MelvetixApiClient.class);
    // The card factory is looked up by the nested type ComposeStrainCardViewModel.Factory rather
    // than by ComposeStrainCardViewModel itself, so any binding for it must target the nested
    // class.
    ComposeStrainCardViewModel.Factory composeStrainCardViewModelFactory = targetScope.getInstance(ComposeStrainCardViewModel.Factory.class);
    UserViewModel userViewModel = targetScope.getInstance(UserViewModel.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    Navigator navigator = targetScope.getInstance(Navigator.class);
    ViewModelCoroutineScope viewModelCoroutineScope = targetScope.getInstance(ViewModelCoroutineScope.class);
    // The argument order must match SavedStrainsViewModel's constructor parameter list.
    return new SavedStrainsViewModel(savedStrainsStore, melvetixApiClient, composeStrainCardViewModelFactory, userViewModel, resourceProvider, navigator, viewModelCoroutineScope);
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
