/*
 * Builds a FulfillmentToggleViewModel by resolving five dependencies from the requesting scope and
 * passing them to the constructor. The view model is unscoped, so each request that reaches this
 * factory builds a new one. The DispensaryFulfillmentStore it receives is held in the
 * FragmentSingleton parent scope and shared with other users there.
 */
package melvetix.android.dispensary.fufillment;

import melvetix.android.core.GeneralPrefsManager;
import melvetix.android.core.ResourceProvider;
import melvetix.android.core.network.clients.DispensaryApiClient;
import melvetix.android.database.UserDeliveryAddressDataSource;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for melvetix.android.dispensary.fufillment.FulfillmentToggleViewModel. */
public final class FulfillmentToggleViewModel__Factory
    implements Factory<FulfillmentToggleViewModel> {
  @Override
  public FulfillmentToggleViewModel createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every lookup starts in the caller's scope and
    // walks up through its parents.
    Scope targetScope = getTargetScope(scope);
    DispensaryFulfillmentStore dispensaryFulfillmentStore =
        targetScope.getInstance(DispensaryFulfillmentStore.class);
    UserDeliveryAddressDataSource userDeliveryAddressDataSource =
        targetScope.getInstance(UserDeliveryAddressDataSource.class);
    GeneralPrefsManager generalPrefsManager =
        targetScope.getInstance(GeneralPrefsManager.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    DispensaryApiClient dispensaryApiClient =
        targetScope.getInstance(DispensaryApiClient.class);
    // Arguments follow the constructor's parameter order; all five types differ, so a wrong order
    // fails to compile rather than silently swapping values.
    return new FulfillmentToggleViewModel(dispensaryFulfillmentStore, userDeliveryAddressDataSource,
        generalPrefsManager, resourceProvider, dispensaryApiClient);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
