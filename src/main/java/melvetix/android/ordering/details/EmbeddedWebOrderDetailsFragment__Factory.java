/*
 * Creates EmbeddedWebOrderDetailsFragment instances for Toothpick with the no-argument
 * constructor, then has the member injector fill the fragment's injected fields from the
 * requesting scope, which getTargetScope returns unchanged because the fragment carries no scope
 * annotation.
 */
package melvetix.android.ordering.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EmbeddedWebOrderDetailsFragment__Factory implements Factory<EmbeddedWebOrderDetailsFragment> {
  private MemberInjector<EmbeddedWebOrderDetailsFragment> memberInjector =
      new EmbeddedWebOrderDetailsFragment__MemberInjector();

  @Override
  public EmbeddedWebOrderDetailsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EmbeddedWebOrderDetailsFragment embeddedWebOrderDetailsFragment =
        new EmbeddedWebOrderDetailsFragment();
    // Until this runs, viewModel on the new fragment is unset.
    memberInjector.inject(embeddedWebOrderDetailsFragment, targetScope);
    return embeddedWebOrderDetailsFragment;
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
