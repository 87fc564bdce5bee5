/*
 * Creates a DispensaryReviewStore with its no-argument constructor and declares no scope
 * annotation and no singleton-in-scope provision.
 */
package melvetix.android.dispensary.review.store;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class DispensaryReviewStore__Factory implements Factory<DispensaryReviewStore> {
  @Override
  public DispensaryReviewStore createInstance(Scope scope) {
    // The scope argument is not read because the store takes no dependencies.
    DispensaryReviewStore dispensaryReviewStore = new DispensaryReviewStore();
    return dispensaryReviewStore;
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
