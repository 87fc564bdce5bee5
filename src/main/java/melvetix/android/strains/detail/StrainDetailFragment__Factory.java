/*
 * Builds StrainDetailFragment instances for the Toothpick scope it receives. createInstance calls
 * the no-argument constructor, then passes the new fragment to a
 * StrainDetailFragment__MemberInjector that fills its injected fields from that same scope.
 */
package melvetix.android.strains.detail;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainDetailFragment__Factory implements Factory<StrainDetailFragment> {

  /**
   * One injector instance, created with the factory, serves every fragment this factory builds.
   */
  private MemberInjector<StrainDetailFragment> memberInjector = new StrainDetailFragment__MemberInjector();

  @Override

  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public StrainDetailFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StrainDetailFragment strainDetailFragment = (StrainDetailFragment) new StrainDetailFragment();
    // Until this call returns, the fragment's injected fields are still unset.
    memberInjector.inject(strainDetailFragment, targetScope);
    return strainDetailFragment;
  }

  @Override

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
