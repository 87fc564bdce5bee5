/*
 * Builds a DispensaryUpdatesActivity for the toothpick injection library. createInstance calls the
 * no-argument constructor, then hands the new object and the scope to the member injector, which
 * fills its fields.
 */
package melvetix.android.dispensary.updates;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for DispensaryUpdatesActivity.
 */
public final class DispensaryUpdatesActivity__Factory implements Factory<DispensaryUpdatesActivity> {
  private MemberInjector<DispensaryUpdatesActivity> memberInjector = new DispensaryUpdatesActivity__MemberInjector();

  @Override
  public DispensaryUpdatesActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DispensaryUpdatesActivity dispensaryUpdatesActivity = new DispensaryUpdatesActivity(
    );
    memberInjector.inject(dispensaryUpdatesActivity, targetScope);
    return dispensaryUpdatesActivity;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
