/*
 * Builds BusinessHoursActivity for Toothpick: createInstance constructs it with no arguments and
 * has the member injector, created once in the constructor, fill its fields from the target scope.
 */
package melvetix.android.dispensary.businesshours;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BusinessHoursActivity__Factory implements Factory<BusinessHoursActivity> {
  
  private MemberInjector<BusinessHoursActivity> memberInjector;

  public BusinessHoursActivity__Factory() {
    memberInjector = new BusinessHoursActivity__MemberInjector();
  }

  @Override
  public BusinessHoursActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BusinessHoursActivity businessHoursActivity = new BusinessHoursActivity();
    memberInjector.inject(businessHoursActivity, targetScope);
    return businessHoursActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The target scope is just the caller's scope, so no scope lookup or switching happens here.
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
