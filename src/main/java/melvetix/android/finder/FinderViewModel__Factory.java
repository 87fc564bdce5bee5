package melvetix.android.finder;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.core.location.LocationGeocoder;
import melvetix.android.core.location.v2.LocationService;
import melvetix.android.core.ui.permission.PermissionManager;
import melvetix.android.finder.log.FinderAnalyticsContext;
import melvetix.android.finder.store.FinderCommandFactory;
import melvetix.android.finder.store.FinderStore;
import melvetix.android.nav.Navigator;
import melvetix.mobile.compliance.ComplianceService;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds FinderViewModel from ten dependencies, all resolved eagerly from the caller's scope. None
 * is Lazy, so each is created before the view model itself.
 */
public final class FinderViewModel__Factory implements Factory<FinderViewModel> {
  @Override
  public FinderViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FinderStore finderStore = targetScope.getInstance(FinderStore.class);
    FinderCommandFactory commandFactory = targetScope.getInstance(FinderCommandFactory.class);
    LocationService locationService = targetScope.getInstance(LocationService.class);
    LocaleProvider localeProvider = targetScope.getInstance(LocaleProvider.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    // FinderFragment also receives FinderAnalyticsContext and Navigator. Both requests go through
    // the same scope, so they share an instance only if that type is scoped there.
    FinderAnalyticsContext analyticsContext = targetScope.getInstance(FinderAnalyticsContext.class);
    Navigator navigator = targetScope.getInstance(Navigator.class);
    PermissionManager permissionManager = targetScope.getInstance(PermissionManager.class);
    LocationGeocoder locationGeocoder = targetScope.getInstance(LocationGeocoder.class);
    ComplianceService complianceService = targetScope.getInstance(ComplianceService.class);
    // Arguments are positional and follow FinderViewModel's constructor parameter order, so a
    // constructor change must be mirrored in the lookups above.
    return new FinderViewModel(finderStore, commandFactory, locationService, localeProvider, resourceProvider, analyticsContext, navigator, permissionManager, locationGeocoder, complianceService);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * @return If the factory can create instances which should be scoped
   */
  @Override
  public boolean hasScopeAnnotation() {
    // Unscoped, so each request gets a separate FinderViewModel and no state is shared through
    // this factory.
    return false;
  }

  /**
   * @return If the {@link melvetix.android.finder.FinderViewModel} has the
   * {@link javax.inject.Singleton} annotation on the class or one of his {@code @Provides}
   * methods. If this is false, the {@link toothpick.ProvidesSingleton} or
   * {@link toothpick.ProvidesSingletonInScope} annotations should not be there. This can be
   * used to fail fast at build time.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
