/*
 * Toothpick factory that creates a DeepLinkResolver with no arguments, always in the root scope
 * whatever scope requests it.
 */
package melvetix.android.nav;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for melvetix.android.nav.DeepLinkResolver */
public final class DeepLinkResolver__Factory implements Factory<DeepLinkResolver> {
  
  @Override
  public DeepLinkResolver createInstance(Scope scope) {
    return new DeepLinkResolver();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Paired with hasScopeAnnotation returning true, the instance belongs to the root scope.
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
