/*
 * Creates StrainHubFragment instances for Toothpick: each call constructs a new fragment, lets the
 * member injector set its fields from the requested scope, and returns it.
 */
package melvetix.android.strains.hub;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for creating instances of {@link StrainHubFragment} */
public final class StrainHubFragment__Factory implements Factory<StrainHubFragment> {
  private MemberInjector<StrainHubFragment> memberInjector = new StrainHubFragment__MemberInjector();

  @Override
  public StrainHubFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StrainHubFragment strainHubFragment = new StrainHubFragment();
    memberInjector.inject(strainHubFragment, targetScope);
    return strainHubFragment;
  }

  /**
   * Both annotation flags are false and the target scope is the caller's, so no single fragment is
   * shared per scope.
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
