/*
 * Creates StrainReviewListActivity instances for Toothpick. Each call constructs the activity, has
 * the member injector fill its fields in the scope from getTargetScope, and returns the result.
 */
package melvetix.android.strains.review.v2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for creating instances of {@link StrainReviewListActivity} */
public final class StrainReviewListActivity__Factory implements Factory<StrainReviewListActivity> {
  /**
   * One injector instance per factory is reused across every createInstance call.
   */
  private MemberInjector<StrainReviewListActivity> memberInjector =
      new StrainReviewListActivity__MemberInjector();

  @Override
  public StrainReviewListActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StrainReviewListActivity strainReviewListActivity = new StrainReviewListActivity();
    memberInjector.inject(strainReviewListActivity, targetScope);
    return strainReviewListActivity;
  }

  /**
   * With no scope annotation and no singleton flag, each request constructs a fresh activity in
   * the caller's scope.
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
