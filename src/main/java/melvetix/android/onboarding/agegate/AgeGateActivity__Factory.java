/*
 * Creates an AgeGateActivity for Toothpick and fills its injected fields from the given scope
 * before returning it. Both annotation flags are false and getTargetScope returns its argument, so
 * the scope passed in is used unchanged.
 */
package melvetix.android.onboarding.agegate;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgeGateActivity__Factory implements Factory<AgeGateActivity> {

  @Override public AgeGateActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    AgeGateActivity activity = new AgeGateActivity();
    // Injection runs after construction, so the activity's fields stay unset until this call
    // returns.
    memberInjector.inject(activity, scope);
    return activity;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  private MemberInjector<AgeGateActivity> memberInjector = new AgeGateActivity__MemberInjector();
}
