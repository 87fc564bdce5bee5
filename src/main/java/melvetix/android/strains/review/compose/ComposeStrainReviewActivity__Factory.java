/*
 * Builds ComposeStrainReviewActivity through its no-argument constructor and then runs the member
 * injector. That injector fills the activity's base-class fields and then its presenter, adapter
 * and resource provider from the scope.
 */
package melvetix.android.strains.review.compose;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ComposeStrainReviewActivity__Factory implements Factory<ComposeStrainReviewActivity> {
  private MemberInjector<ComposeStrainReviewActivity> memberInjector = new ComposeStrainReviewActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public ComposeStrainReviewActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ComposeStrainReviewActivity composeStrainReviewActivity = new ComposeStrainReviewActivity();
    // Injection happens after construction, so none of these fields are set while the constructor
    // runs.
    memberInjector.inject(composeStrainReviewActivity, targetScope);
    return composeStrainReviewActivity;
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
