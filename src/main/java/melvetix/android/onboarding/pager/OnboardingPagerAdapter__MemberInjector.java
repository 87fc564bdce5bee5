/*
 * Fills an existing OnboardingPagerAdapter's resourceProvider field with the ResourceProvider that
 * the given Toothpick scope resolves.
 */
package melvetix.android.onboarding.pager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnboardingPagerAdapter__MemberInjector implements MemberInjector<OnboardingPagerAdapter> {
  @Override public void inject(OnboardingPagerAdapter target, Scope scope) {
    target.resourceProvider = (melvetix.android.core.ResourceProvider) scope.getInstance(melvetix.android.core.ResourceProvider.class);
  }
}
