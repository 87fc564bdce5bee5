/*
 * Creates a WriteDispensaryReviewFragment with its no-argument constructor, then fills its
 * injected fields through WriteDispensaryReviewFragment__MemberInjector before returning it. The
 * caller therefore receives a fragment whose viewModel and analyticsContext are already set.
 */
package melvetix.android.dispensary.review;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WriteDispensaryReviewFragment__Factory implements Factory<melvetix.android.dispensary.review.WriteDispensaryReviewFragment> {
  /**
   * One member injector is created with this factory and reused for every fragment it builds.
   */
  private MemberInjector<melvetix.android.dispensary.review.WriteDispensaryReviewFragment> memberInjector = new melvetix.android.dispensary.review.WriteDispensaryReviewFragment__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.dispensary.review.WriteDispensaryReviewFragment createInstance(Scope scope) {
    Scope targetScope = (Scope)getTargetScope(scope);
    melvetix.android.dispensary.review.WriteDispensaryReviewFragment fragment = new melvetix.android.dispensary.review.WriteDispensaryReviewFragment();
    // Injection must finish before the fragment is returned, or its injected fields would still be
    // null when first used.
    memberInjector.inject(fragment, targetScope);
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
