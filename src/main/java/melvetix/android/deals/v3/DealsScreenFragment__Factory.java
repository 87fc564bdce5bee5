/*
 * Creates a DealsScreenFragment with its no-argument constructor. It then injects viewModel,
 * categoryFiltersAdapter and analyticsContext through DealsScreenFragment__MemberInjector, using
 * the caller's scope unchanged.
 */
package melvetix.android.deals.v3;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealsScreenFragment__Factory implements Factory<DealsScreenFragment> {
  private MemberInjector<DealsScreenFragment> memberInjector = new DealsScreenFragment__MemberInjector();

  @Override public DealsScreenFragment createInstance(Scope scope) {
    @SuppressWarnings("unchecked")
    Scope targetScope = (Scope) getTargetScope(scope);
    DealsScreenFragment dealsScreenFragment = new DealsScreenFragment();
    // Injection must follow construction. Until this returns, the fragment's injected fields are
    // null, so nothing in its constructor may rely on them.
    memberInjector.inject(dealsScreenFragment, targetScope);
    return dealsScreenFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
