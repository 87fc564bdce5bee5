/*
 * Assembles a DeliveryAddressFormViewModel from five objects resolved out of the requesting scope.
 * These are the form store, a location lookup, the saved-address data source, the dispensary API
 * client and a resource provider. All five lookups finish before the constructor runs, so a lookup
 * that throws stops creation before any view model exists.
 */
package melvetix.android.delivery.address;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.location.LocationLookup;
import melvetix.android.core.network.clients.DispensaryApiClient;
import melvetix.android.database.UserDeliveryAddressDataSource;

import toothpick.Factory;
import toothpick.Scope;

public final class DeliveryAddressFormViewModel__Factory implements Factory<DeliveryAddressFormViewModel> {

  @Override
  public DeliveryAddressFormViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    DeliveryAddressFormStore deliveryAddressFormStore =  (DeliveryAddressFormStore) targetScope.getInstance(DeliveryAddressFormStore.class);
    LocationLookup locationLookup =  (LocationLookup) targetScope.getInstance(LocationLookup.class);
    UserDeliveryAddressDataSource userDeliveryAddressDataSource =  (UserDeliveryAddressDataSource) targetScope.getInstance(UserDeliveryAddressDataSource.class);
    DispensaryApiClient dispensaryApiClient =  (DispensaryApiClient) targetScope.getInstance(DispensaryApiClient.class);
    ResourceProvider resourceProvider =  (ResourceProvider) targetScope.getInstance(ResourceProvider.class);

    // Arguments are positional and must follow the constructor's parameter order; adding a
    // dependency means adding both a lookup here and a matching parameter.
    DeliveryAddressFormViewModel instance =  new DeliveryAddressFormViewModel(deliveryAddressFormStore, locationLookup, userDeliveryAddressDataSource, dispensaryApiClient, resourceProvider);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
