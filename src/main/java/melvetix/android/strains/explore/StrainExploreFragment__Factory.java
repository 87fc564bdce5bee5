/*
 * Creates a StrainExploreFragment in two steps. The no-argument constructor runs first. Then the
 * shared StrainExploreFragment__MemberInjector assigns the fragment's navigator, localeProvider,
 * viewModel and analyticsContext from the target scope, which is simply the scope passed in.
 */
package melvetix.android.strains.explore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainExploreFragment__Factory implements Factory<StrainExploreFragment> {

  private MemberInjector<StrainExploreFragment> memberInjector = new StrainExploreFragment__MemberInjector();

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
  public StrainExploreFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StrainExploreFragment strainExploreFragment = (StrainExploreFragment) new StrainExploreFragment();
    // The fragment's injected fields stay unset until this call returns.
    memberInjector.inject(strainExploreFragment, targetScope);
    return strainExploreFragment;
  }

  @Override

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
