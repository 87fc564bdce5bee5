/*
 * Fills an AgeGateActivity's fields from a Toothpick scope. The base activity's injector runs
 * first, then the view model and the locale provider are looked up by class in the same scope and
 * assigned.
 */
package melvetix.android.onboarding.agegate;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgeGateActivity__MemberInjector implements MemberInjector<AgeGateActivity> {
  @Override public void inject(AgeGateActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.viewModel = (melvetix.android.onboarding.agegate.AgeGateViewModel) scope.getInstance(melvetix.android.onboarding.agegate.AgeGateViewModel.class);
    target.localeProvider = (melvetix.android.core.locale.LocaleProvider) scope.getInstance(melvetix.android.core.locale.LocaleProvider.class);
  }

  private toothpick.MemberInjector superMemberInjector = new melvetix.android.core.ui.TheseusBaseActivity__MemberInjector();
}
