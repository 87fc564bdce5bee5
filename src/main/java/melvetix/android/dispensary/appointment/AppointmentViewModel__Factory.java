/*
 * Builds AppointmentViewModel for Toothpick by taking each of its six constructor dependencies
 * from the scope it is asked to create in. Neither annotation flag is set, so Toothpick does not
 * tie the view model to any scope.
 */
package melvetix.android.dispensary.appointment;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.network.clients.DispensaryApiClient;
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModelFactory;
import melvetix.android.dispensary.core.DispensaryStore;
import melvetix.android.user.UserViewModel;

import toothpick.Factory;
import toothpick.Scope;

public final class AppointmentViewModel__Factory implements Factory<AppointmentViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public AppointmentViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Arguments are passed by position and must follow the constructor's order: appointment store,
    // resource provider, user view model, dispensary store, API client, display-model factory.
    return new AppointmentViewModel(scope.getInstance(DispensaryAppointmentStore.class), scope.getInstance(ResourceProvider.class), scope.getInstance(UserViewModel.class), scope.getInstance(DispensaryStore.class), scope.getInstance(DispensaryApiClient.class), scope.getInstance(DispensaryDisplayModelFactory.class));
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
