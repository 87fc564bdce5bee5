/*
 * Creates a ComposeStrainReviewAdapter whose only constructor argument is a Scope looked up from
 * the requesting scope.
 */
package melvetix.android.strains.review.compose;

import toothpick.Factory;
import toothpick.Scope;

public final class ComposeStrainReviewAdapter__Factory implements Factory<ComposeStrainReviewAdapter> {
  @Override
  @SuppressWarnings("unchecked")
  public ComposeStrainReviewAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Scope is resolved as an ordinary binding, so the adapter receives whatever Scope
    // instance targetScope provides, not the method parameter directly.
    Scope injectedScope = targetScope.getInstance(Scope.class);
    return new ComposeStrainReviewAdapter(injectedScope);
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
