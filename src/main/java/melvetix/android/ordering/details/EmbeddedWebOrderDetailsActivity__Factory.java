/*
 * Serves toothpick as the factory for EmbeddedWebOrderDetailsActivity. It constructs the activity
 * with no arguments, then runs the member injector on it within the scope returned by
 * getTargetScope.
 */
package melvetix.android.ordering.details;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for EmbeddedWebOrderDetailsActivity.
 */
public final class EmbeddedWebOrderDetailsActivity__Factory implements Factory<EmbeddedWebOrderDetailsActivity> {
  private MemberInjector<EmbeddedWebOrderDetailsActivity> memberInjector = new EmbeddedWebOrderDetailsActivity__MemberInjector();

  @Override
  public EmbeddedWebOrderDetailsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EmbeddedWebOrderDetailsActivity embeddedWebOrderDetailsActivity = new EmbeddedWebOrderDetailsActivity(
    );
    // Fields are injected only after construction, so they are still unset while the constructor
    // runs.
    memberInjector.inject(embeddedWebOrderDetailsActivity, targetScope);
    return embeddedWebOrderDetailsActivity;
  }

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
    // The scope is returned unchanged, so injection uses whatever scope the caller passed.
    return scope;
  }

}
