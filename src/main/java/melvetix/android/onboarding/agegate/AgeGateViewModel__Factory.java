/*
 * Builds an AgeGateViewModel by resolving five dependencies from the Toothpick scope and passing
 * them to the constructor in this order: the age gate store, the legal API client, the general
 * preferences, the analytics context and the resource provider.
 */
package melvetix.android.onboarding.agegate;

import toothpick.Factory;
import toothpick.Scope;

public final class AgeGateViewModel__Factory implements Factory<AgeGateViewModel> {

  @Override public AgeGateViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    melvetix.android.onboarding.agegate.store.AgeGateStore store = scope.getInstance(melvetix.android.onboarding.agegate.store.AgeGateStore.class);
    melvetix.android.core.network.clients.LegalApiClient legalApiClient = scope.getInstance(melvetix.android.core.network.clients.LegalApiClient.class);
    melvetix.android.core.GeneralPrefsManager generalPrefsManager = scope.getInstance(melvetix.android.core.GeneralPrefsManager.class);
    // The analytics context also takes an AgeGateStore from the scope. The view model and its
    // analytics context therefore share one store only if the scope hands out the same instance
    // for both lookups.
    melvetix.android.onboarding.agegate.AgeGateAnalyticsContext analyticsContext = scope.getInstance(melvetix.android.onboarding.agegate.AgeGateAnalyticsContext.class);
    melvetix.android.core.ResourceProvider resourceProvider = scope.getInstance(melvetix.android.core.ResourceProvider.class);
    return new AgeGateViewModel(store, legalApiClient, generalPrefsManager, analyticsContext, resourceProvider);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
