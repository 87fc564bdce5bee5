/*
 * Creates a DispensaryReviewsTabFragment with its no-argument constructor, then runs
 * DispensaryReviewsTabFragment__MemberInjector on it against the target scope. That injector fills
 * the fields declared by DispensaryTabListFragment first and then the fragment's own presenter and
 * adapter.
 */
package melvetix.android.dispensary.reviews;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispensaryReviewsTabFragment__Factory implements Factory<melvetix.android.dispensary.reviews.DispensaryReviewsTabFragment> {
  /**
   * Created once with the factory and reused for every fragment this factory builds.
   */
  private MemberInjector<melvetix.android.dispensary.reviews.DispensaryReviewsTabFragment> memberInjector = new melvetix.android.dispensary.reviews.DispensaryReviewsTabFragment__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.dispensary.reviews.DispensaryReviewsTabFragment createInstance(Scope scope) {
    Scope targetScope = (Scope)getTargetScope(scope);
    melvetix.android.dispensary.reviews.DispensaryReviewsTabFragment fragment = new melvetix.android.dispensary.reviews.DispensaryReviewsTabFragment();
    memberInjector.inject(fragment, targetScope);
    // The fragment is returned only after injection completes, so callers never see it without its
    // presenter and adapter.
    return fragment;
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
