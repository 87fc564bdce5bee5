/*
 * Constructs DispensaryDetailsViewModel from nine collaborators pulled out of the requesting
 * scope. They are the dispensary store and its command factory, location and locale services, the
 * auth helper, the user view model, the dispensary analytics context, a resource provider and a
 * navigator. Every lookup goes through getTargetScope, which here returns the caller's own scope
 * unchanged.
 */
package melvetix.android.dispensary;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.auth.ui.AuthHelper;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.dispensary.core.DispensaryStore;
import melvetix.android.dispensary.store.DispensaryCommandFactory;
import melvetix.android.nav.Navigator;
import melvetix.android.user.UserViewModel;

import toothpick.Factory;
import toothpick.Scope;

public final class DispensaryDetailsViewModel__Factory implements Factory<DispensaryDetailsViewModel> {

  @Override
  public DispensaryDetailsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    DispensaryStore dispensaryStore =  (DispensaryStore) targetScope.getInstance(DispensaryStore.class);
    DispensaryCommandFactory dispensaryCommandFactory =  (DispensaryCommandFactory) targetScope.getInstance(DispensaryCommandFactory.class);
    LocationService locationService =  (LocationService) targetScope.getInstance(LocationService.class);
    LocaleProvider localeProvider =  (LocaleProvider) targetScope.getInstance(LocaleProvider.class);
    AuthHelper authHelper =  (AuthHelper) targetScope.getInstance(AuthHelper.class);
    UserViewModel userViewModel =  (UserViewModel) targetScope.getInstance(UserViewModel.class);
    // This type's own factory resolves it against the FragmentSingleton ancestor, and
    // DispensaryFragment's injector asks for the same type, so the view model and the fragment can
    // both end up using the context held by that ancestor.
    DispensaryAnalyticsContext dispensaryAnalyticsContext =  (DispensaryAnalyticsContext) targetScope.getInstance(DispensaryAnalyticsContext.class);
    ResourceProvider resourceProvider =  (ResourceProvider) targetScope.getInstance(ResourceProvider.class);
    Navigator navigator =  (Navigator) targetScope.getInstance(Navigator.class);

    // Arguments follow the constructor's parameter order; a new dependency needs a lookup above
    // and a matching parameter.
    DispensaryDetailsViewModel instance =  new DispensaryDetailsViewModel(dispensaryStore, dispensaryCommandFactory, locationService, localeProvider, authHelper, userViewModel, dispensaryAnalyticsContext, resourceProvider, navigator);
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
