/*
 * Toothpick factory that builds an OnboardingPresenter from general preferences, an onboarding
 * analytics context and the auth service, each looked up in the requesting scope.
 */
package melvetix.android.onboarding;

import melvetix.android.core.GeneralPrefsManager;
import melvetix.android.core.auth.v2.MelvetixAuthService;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for melvetix.android.onboarding.OnboardingPresenter */
public final class OnboardingPresenter__Factory implements Factory<OnboardingPresenter> {
  
  @Override
  public OnboardingPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GeneralPrefsManager generalPrefsManager = (GeneralPrefsManager) targetScope.getInstance(GeneralPrefsManager.class);
    // OnboardingAnalyticsContext is unscoped in its own factory, so unless bound otherwise this
    // lookup creates a new one for each presenter.
    OnboardingAnalyticsContext onboardingAnalyticsContext = (OnboardingAnalyticsContext) targetScope.getInstance(OnboardingAnalyticsContext.class);
    MelvetixAuthService melvetixAuthService = (MelvetixAuthService) targetScope.getInstance(MelvetixAuthService.class);
    return new OnboardingPresenter(
       generalPrefsManager, onboardingAnalyticsContext, melvetixAuthService 
    );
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
