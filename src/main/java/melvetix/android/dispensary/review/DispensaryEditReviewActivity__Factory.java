/*
 * Creates a DispensaryEditReviewActivity with its no-argument constructor. It then fills the
 * injected fields through DispensaryEditReviewActivity__MemberInjector, using the same scope it
 * was given, with no scope annotation and no singleton flag.
 */
package melvetix.android.dispensary.review;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class DispensaryEditReviewActivity__Factory implements Factory<DispensaryEditReviewActivity> {
  /**
   * A single injector is created with this factory and reused for every activity the factory
   * creates.
   */
  private MemberInjector<DispensaryEditReviewActivity> memberInjector = new DispensaryEditReviewActivity__MemberInjector();

  @Override
  public DispensaryEditReviewActivity createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    DispensaryEditReviewActivity dispensaryEditReviewActivity = new DispensaryEditReviewActivity();
    // Field injection runs after construction, so the activity's injected fields stay unset until
    // this call returns.
    memberInjector.inject(dispensaryEditReviewActivity, targetScope);
    return dispensaryEditReviewActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return (Scope) scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
