/*
 * Injects an OnboardingActivity: first through TheseusBaseActivity__MemberInjector, then its
 * presenter and web authenticator, all from the same scope.
 */
package melvetix.android.onboarding;

import melvetix.android.core.auth.ui.v2.WebAuthenticator;
import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for melvetix.android.onboarding.OnboardingActivity */
public final class OnboardingActivity__MemberInjector implements MemberInjector<OnboardingActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(OnboardingActivity target, Scope scope) {
    // Base fields are set first, so they are already present when this class's own lookups run.
    this.superMemberInjector.inject(target, scope);
    target.onboardingPresenter = scope.getInstance(OnboardingPresenter.class);
    target.webAuthenticator = scope.getInstance(WebAuthenticator.class);
  }
}
