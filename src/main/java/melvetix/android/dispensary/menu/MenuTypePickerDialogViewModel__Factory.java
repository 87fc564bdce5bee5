/*
 * Builds MenuTypePickerDialogViewModel from the DispensaryStore and a ResourceProvider, both
 * resolved from the requesting scope. The view model is unscoped, so each request yields a new
 * one. The menu view model and the menu analytics context also look up DispensaryStore.
 */
package melvetix.android.dispensary.menu;

import melvetix.android.core.ResourceProvider;
import melvetix.android.dispensary.core.DispensaryStore;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for melvetix.android.dispensary.menu.MenuTypePickerDialogViewModel.
 */
public final class MenuTypePickerDialogViewModel__Factory
    implements Factory<MenuTypePickerDialogViewModel> {
  @Override
  public MenuTypePickerDialogViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DispensaryStore dispensaryStore = targetScope.getInstance(DispensaryStore.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    // Arguments follow the constructor's parameter order: the store first, then the resource
    // provider.
    return new MenuTypePickerDialogViewModel(dispensaryStore, resourceProvider);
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
