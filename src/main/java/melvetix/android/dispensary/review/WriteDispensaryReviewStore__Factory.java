/*
 * Supplies WriteDispensaryReviewStore instances through the no-argument constructor, taking
 * nothing from the scope.
 */
package melvetix.android.dispensary.review;

import toothpick.Factory;
import toothpick.Scope;

public final class WriteDispensaryReviewStore__Factory implements Factory<melvetix.android.dispensary.review.WriteDispensaryReviewStore> {
  @Override
  public melvetix.android.dispensary.review.WriteDispensaryReviewStore createInstance(Scope scope) {
    // A new store on each call; sharing one between the view model and other users depends on how
    // the scope binds this class.
    return new melvetix.android.dispensary.review.WriteDispensaryReviewStore();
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
