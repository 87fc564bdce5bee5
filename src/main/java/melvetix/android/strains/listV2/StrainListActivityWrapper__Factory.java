/*
 * Creates StrainListActivityWrapper instances for Toothpick: a new activity is constructed, and
 * the member injector fills its fields from the scope that getTargetScope returns, which is the
 * caller's own. The filled activity is then returned.
 */
package melvetix.android.strains.listV2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for creating instances of {@link StrainListActivityWrapper} */
public final class StrainListActivityWrapper__Factory
    implements Factory<StrainListActivityWrapper> {
  private MemberInjector<StrainListActivityWrapper> memberInjector =
      new StrainListActivityWrapper__MemberInjector();

  @Override
  public StrainListActivityWrapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StrainListActivityWrapper strainListActivityWrapper = new StrainListActivityWrapper();
    memberInjector.inject(strainListActivityWrapper, targetScope);
    return strainListActivityWrapper;
  }

  /**
   * This flag and the one below are false, which leaves the binding unscoped, so repeated requests
   * do not share one wrapper.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
