/*
 * Toothpick factory that builds an OnboardingAnalyticsContext around a LoggingFramework resolved
 * from the requesting scope.
 */
package melvetix.android.onboarding;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for melvetix.android.onboarding.OnboardingAnalyticsContext */
public final class OnboardingAnalyticsContext__Factory implements Factory<OnboardingAnalyticsContext> {
  
  @Override
  public OnboardingAnalyticsContext createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LoggingFramework loggingFramework = (LoggingFramework) targetScope.getInstance(LoggingFramework.class);
    return new OnboardingAnalyticsContext(
       loggingFramework 
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Unlike the place-search analytics context, which resolves in its FragmentSingleton scope,
    // this one stays in the requesting scope and is not scoped.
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
