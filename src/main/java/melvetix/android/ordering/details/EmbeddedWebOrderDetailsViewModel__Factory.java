/*
 * Builds an EmbeddedWebOrderDetailsViewModel for Toothpick from a UserApiClient and a
 * LocaleProvider. Both are looked up in the scope returned by getTargetScope, and
 * hasScopeAnnotation returning true marks the class as bound to that FragmentSingleton scope
 * rather than to the scope that made the request.
 */
package melvetix.android.ordering.details;

import melvetix.android.core.FragmentSingleton;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.network.clients.UserApiClient;

import toothpick.Factory;
import toothpick.Scope;

public final class EmbeddedWebOrderDetailsViewModel__Factory implements Factory<EmbeddedWebOrderDetailsViewModel> {

  @Override
  public EmbeddedWebOrderDetailsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserApiClient userApiClient = targetScope.getInstance(UserApiClient.class);
    LocaleProvider localeProvider = targetScope.getInstance(LocaleProvider.class);
    EmbeddedWebOrderDetailsViewModel embeddedWebOrderDetailsViewModel = new EmbeddedWebOrderDetailsViewModel(userApiClient, localeProvider);
    return embeddedWebOrderDetailsViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Walks up from the requesting scope to the nearest parent tied to FragmentSingleton.
    return scope.getParentScope(FragmentSingleton.class);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
