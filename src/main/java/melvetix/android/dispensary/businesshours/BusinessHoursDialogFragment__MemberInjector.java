/*
 * Sets the dialog's viewModel field to a BusinessHoursViewModel resolved from the given scope.
 */
package melvetix.android.dispensary.businesshours;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BusinessHoursDialogFragment__MemberInjector implements MemberInjector<BusinessHoursDialogFragment> {
  @Override
  @SuppressWarnings("unchecked")
  public void inject(BusinessHoursDialogFragment target, Scope scope) {
    target.viewModel = scope.getInstance(BusinessHoursViewModel.class);
  }
}
