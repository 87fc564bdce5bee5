/*
 * Creates BusinessHoursDialogFragment with its no-argument constructor, then sets its view model
 * through the member injector. It uses the requesting scope as given and reports no scope or
 * singleton annotation.
 */
package melvetix.android.dispensary.businesshours;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BusinessHoursDialogFragment__Factory implements Factory<BusinessHoursDialogFragment> {
  private MemberInjector<BusinessHoursDialogFragment> memberInjector = new BusinessHoursDialogFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public BusinessHoursDialogFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BusinessHoursDialogFragment target = new BusinessHoursDialogFragment();
    // Injection runs before the fragment is returned, so callers always receive it with viewModel
    // already set.
    memberInjector.inject(target, scope);
    return target;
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
