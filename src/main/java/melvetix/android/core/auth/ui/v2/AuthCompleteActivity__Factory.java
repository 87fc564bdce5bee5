/*
 * Creates an AuthCompleteActivity with its no-argument constructor, then sets its injected fields
 * through AuthCompleteActivity__MemberInjector, using the caller's scope.
 */
package melvetix.android.core.auth.ui.v2;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AuthCompleteActivity__Factory implements Factory<AuthCompleteActivity> {
  /**
   * One injector is held per factory and reused for every activity this factory creates.
   */
  private MemberInjector<AuthCompleteActivity> memberInjector = new AuthCompleteActivity__MemberInjector();

  @Override
  public AuthCompleteActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthCompleteActivity activity = new AuthCompleteActivity();
    // Fields are assigned only after construction, so they are still null inside the activity's
    // constructor.
    memberInjector.inject(activity, targetScope);
    return activity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    return current;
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
