/*
 * Builds a MappingAdapter for Toothpick from the scope it is given, passing that scope object
 * itself, a logger and a resource provider.
 */
package melvetix.android.core.ui.rv;

import melvetix.android.core.ResourceProvider;

import toothpick.Lazy;
import toothpick.Scope;

public final class MappingAdapter__Factory implements toothpick.Factory<MappingAdapter> {

  @Override
  public MappingAdapter createInstance(Scope scope) {
    Scope appScope = getTargetScope(scope);
    // The logger arrives as a Toothpick Lazy, so MappingViewHolderLogger is not built until the
    // adapter first calls get on it.
    return new MappingAdapter((Scope) appScope.getInstance(Scope.class), (Lazy) appScope.getLazy(MappingViewHolderLogger.class), (ResourceProvider) appScope.getInstance(ResourceProvider.class));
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
