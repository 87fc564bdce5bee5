/*
 * Provides StrainReviewListStore through its no-argument constructor. The type reports a scope
 * annotation and targets the scope bound to FragmentSingleton.
 */
package melvetix.android.strains.review.list.grox;

import melvetix.android.core.FragmentSingleton;

import toothpick.Factory;
import toothpick.Scope;

public final class StrainReviewListStore__Factory implements Factory<StrainReviewListStore> {
  @Override
  @SuppressWarnings("unchecked")
  public StrainReviewListStore createInstance(Scope scope) {
    // No dependencies are resolved, so the scope argument is not read here; placement comes from
    // getTargetScope alone.
    return new StrainReviewListStore();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(FragmentSingleton.class);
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
