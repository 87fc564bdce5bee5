/*
 * Creates a FinderListViewModel by resolving its four constructor arguments from the scope and
 * passing them in order. getTargetScope returns the scope it is given, so dependencies come from
 * whichever scope made the request. The factory holds no instance, so each call builds a new view
 * model.
 */
package melvetix.android.finder.list;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.locale.LocaleProvider;
import melvetix.android.finder.store.FinderStore;
import melvetix.mobile.compliance.ComplianceService;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for class 'FinderListViewModel' to create instances and allow Toothpick to
 * inject the constructor.
 */
public final class FinderListViewModel__Factory implements Factory<FinderListViewModel> {

  @Override public FinderListViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each getInstance call resolves one dependency; if any lookup throws, the exception leaves
    // createInstance and no view model is built.
    FinderStore finderStore = targetScope.getInstance(FinderStore.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    LocaleProvider localeProvider = targetScope.getInstance(LocaleProvider.class);
    ComplianceService complianceService = targetScope.getInstance(ComplianceService.class);
    return new FinderListViewModel(finderStore, resourceProvider, localeProvider, complianceService);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
