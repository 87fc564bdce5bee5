/*
 * Builds BusinessHoursViewModel from five scope lookups. These are the dispensary and fulfillment
 * stores, resources, location and locale. The view model is not tied to any scope.
 */
package melvetix.android.dispensary.businesshours;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.dispensary.core.DispensaryStore;
import melvetix.android.dispensary.fufillment.DispensaryFulfillmentStore;

import toothpick.Factory;
import toothpick.Scope;

public final class BusinessHoursViewModel__Factory implements Factory<BusinessHoursViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public BusinessHoursViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Argument order must match the constructor exactly, because the five dependencies are passed
    // by position.
    return new BusinessHoursViewModel(scope.getInstance(DispensaryStore.class), scope.getInstance(DispensaryFulfillmentStore.class), scope.getInstance(ResourceProvider.class), scope.getInstance(LocationService.class), scope.getInstance(LocaleProvider.class));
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
