/*
 * Supplies Toothpick with a PermissionEventBus built from the Application, which createInstance
 * resolves from the root scope rather than from the requesting one.
 */
package melvetix.android.core.permission;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class PermissionEventBus__Factory implements Factory<PermissionEventBus> {
  @Override
  @SuppressWarnings("unchecked")
  public PermissionEventBus createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(android.app.Application.class);
    return new PermissionEventBus(application);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Any scope, however deep, is redirected to the root, so the Application always comes from the
    // root's bindings.
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
