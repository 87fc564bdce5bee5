/*
 * Provides ComposeStrainReviewStore, a store with no dependencies. The type reports a scope
 * annotation and targets the scope bound to ActivitySingleton.
 */
package melvetix.android.strains.review.compose;

import melvetix.android.core.ActivitySingleton;

import toothpick.Factory;
import toothpick.Scope;

public final class ComposeStrainReviewStore__Factory implements Factory<ComposeStrainReviewStore> {
  @Override
  @SuppressWarnings("unchecked")
  public ComposeStrainReviewStore createInstance(Scope scope) {
    // The scope argument is not read because the store takes no constructor arguments;
    // getTargetScope still decides where Toothpick places the instance.
    return new ComposeStrainReviewStore();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(ActivitySingleton.class);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
