/*
 * Builds StrainReviewListFragment with its no-argument constructor and then injects its view model
 * and analytics context from the scope it was requested in. No scope annotation is reported, so
 * getTargetScope returns that scope unchanged.
 */
package melvetix.android.strains.review.v2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StrainReviewListFragment__Factory implements Factory<StrainReviewListFragment> {
  private MemberInjector<StrainReviewListFragment> memberInjector = new StrainReviewListFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public StrainReviewListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StrainReviewListFragment strainReviewListFragment = new StrainReviewListFragment();
    // The member injector reads from targetScope, which is the scope passed in, so the fields come
    // from the caller's bindings.
    memberInjector.inject(strainReviewListFragment, targetScope);
    return strainReviewListFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
