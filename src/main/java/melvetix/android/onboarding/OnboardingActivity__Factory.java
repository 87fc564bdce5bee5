/*
 * Toothpick factory that creates an OnboardingActivity with its no-argument constructor and
 * injects its fields through OnboardingActivity__MemberInjector in the requesting scope.
 */
package melvetix.android.onboarding;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory class for melvetix.android.onboarding.OnboardingActivity */
public final class OnboardingActivity__Factory implements Factory<OnboardingActivity> {
  
  /**
   * One member injector is held per factory and reused for every instance it creates.
   */
  private MemberInjector<OnboardingActivity> memberInjector = new OnboardingActivity__MemberInjector();
  
  @Override
  public OnboardingActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OnboardingActivity activity = new OnboardingActivity();
    memberInjector.inject(activity, targetScope);
    return activity;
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
