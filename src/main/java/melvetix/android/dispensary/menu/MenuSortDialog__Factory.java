/*
 * Creates MenuSortDialog with its no-argument constructor, then injects menuViewModel and
 * analyticsContext through MenuSortDialog__MemberInjector using the requesting scope. Injection
 * follows construction, so during the constructor both fields are still null.
 */
package melvetix.android.dispensary.menu;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for melvetix.android.dispensary.menu.MenuSortDialog. */
public final class MenuSortDialog__Factory implements Factory<MenuSortDialog> {
  private MemberInjector<MenuSortDialog> memberInjector = new MenuSortDialog__MemberInjector();

  @Override
  public MenuSortDialog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MenuSortDialog menuSortDialog = new MenuSortDialog();
    // targetScope equals scope here, because getTargetScope returns its argument unchanged.
    memberInjector.inject(menuSortDialog, targetScope);
    return menuSortDialog;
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
