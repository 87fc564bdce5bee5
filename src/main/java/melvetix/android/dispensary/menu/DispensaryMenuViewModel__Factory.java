/*
 * Assembles DispensaryMenuViewModel from ten dependencies resolved from the requesting scope and
 * passes them to its constructor. Some of these are built by other factories in this package; for
 * example, DispensaryMenuAnalyticsContext__Factory supplies menuAnalyticsContext. The view model
 * is unscoped, so every call reaching this factory constructs a new view model.
 * DispensaryMenuFragment__MemberInjector and MenuSortDialog__MemberInjector both ask the scope for
 * this type.
 */
package melvetix.android.dispensary.menu;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.dispensary.core.DispensaryStore;
import melvetix.android.dispensary.menu.store.DispensaryMenuCommandFactory;
import melvetix.android.dispensary.menu.store.DispensaryMenuStore;
import melvetix.android.menu.MenuItemViewModelFactory;
import melvetix.android.nav.Navigator;
import melvetix.android.ordering.CartViewModel;
import melvetix.mobile.compliance.ComplianceService;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for melvetix.android.dispensary.menu.DispensaryMenuViewModel. */
public final class DispensaryMenuViewModel__Factory implements Factory<DispensaryMenuViewModel> {
  @Override
  public DispensaryMenuViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookups run one after another; if any binding is missing the call throws, and instances
    // already resolved are simply dropped.
    DispensaryStore dispensaryStore = targetScope.getInstance(DispensaryStore.class);
    DispensaryMenuStore menuStore = targetScope.getInstance(DispensaryMenuStore.class);
    DispensaryMenuCommandFactory menuCommandFactory =
        targetScope.getInstance(DispensaryMenuCommandFactory.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    DispensaryMenuAnalyticsContext menuAnalyticsContext =
        targetScope.getInstance(DispensaryMenuAnalyticsContext.class);
    MenuItemViewModelFactory menuItemFactory =
        targetScope.getInstance(MenuItemViewModelFactory.class);
    CartViewModel cartViewModel = targetScope.getInstance(CartViewModel.class);
    Navigator navigator = targetScope.getInstance(Navigator.class);
    LocaleProvider localeProvider = targetScope.getInstance(LocaleProvider.class);
    ComplianceService complianceService = targetScope.getInstance(ComplianceService.class);
    // The ten arguments follow the constructor's parameter order. menuAnalyticsContext separately
    // wraps a DispensaryStore resolved from the same scope as dispensaryStore.
    return new DispensaryMenuViewModel(dispensaryStore, menuStore, menuCommandFactory,
        resourceProvider, menuAnalyticsContext, menuItemFactory, cartViewModel, navigator,
        localeProvider, complianceService);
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
