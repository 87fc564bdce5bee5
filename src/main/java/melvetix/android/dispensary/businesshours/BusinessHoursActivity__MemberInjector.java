/*
 * Injects BusinessHoursActivity: inherited fields through the TheseusBaseActivity injector, then
 * its single viewModel field from the same scope.
 */
package melvetix.android.dispensary.businesshours;

import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BusinessHoursActivity__MemberInjector implements MemberInjector<BusinessHoursActivity> {
  
  private MemberInjector superMemberInjector;

  public BusinessHoursActivity__MemberInjector() {
    superMemberInjector = new TheseusBaseActivity__MemberInjector();
  }

  @Override
  public void inject(BusinessHoursActivity target, Scope scope) {
    // Runs first because this injector sets only the viewModel declared on BusinessHoursActivity.
    superMemberInjector.inject(target, scope);
    target.viewModel = scope.getInstance(BusinessHoursViewModel.class);
  }

}
