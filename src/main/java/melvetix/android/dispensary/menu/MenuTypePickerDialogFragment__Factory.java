/*
 * Creates MenuTypePickerDialogFragment with its no-argument constructor, then injects viewModel
 * and analyticsContext through MenuTypePickerDialogFragment__MemberInjector using the requesting
 * scope. The fragment is unscoped, so each request returns a new, fully injected instance.
 */
package melvetix.android.dispensary.menu;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for melvetix.android.dispensary.menu.MenuTypePickerDialogFragment.
 */
public final class MenuTypePickerDialogFragment__Factory
    implements Factory<MenuTypePickerDialogFragment> {
  /**
   * The injector has no fields, so one instance per factory serves every fragment this factory
   * creates.
   */
  private MemberInjector<MenuTypePickerDialogFragment> memberInjector = new MenuTypePickerDialogFragment__MemberInjector();

  @Override
  public MenuTypePickerDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MenuTypePickerDialogFragment menuTypePickerDialogFragment = new MenuTypePickerDialogFragment();
    // If a lookup inside the injector throws, the partly filled fragment is discarded and never
    // returned.
    memberInjector.inject(menuTypePickerDialogFragment, targetScope);
    return menuTypePickerDialogFragment;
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
