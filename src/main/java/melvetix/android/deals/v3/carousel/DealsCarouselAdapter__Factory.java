/*
 * Toothpick factory that builds a DealsCarouselAdapter by fetching a Scope instance from the given
 * scope and passing it to the adapter's constructor.
 */
package melvetix.android.deals.v3.carousel;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DealsCarouselAdapter__Factory implements Factory<DealsCarouselAdapter> {
  @Override
  public DealsCarouselAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Scope parentScope2 = (Scope) targetScope.getInstance(Scope.class);
    return new DealsCarouselAdapter(parentScope2);
  }

  /**
   * Returns the passed scope unchanged, so createInstance looks up the adapter's Scope argument in
   * the caller's scope.
   */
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
