/*
 * Builds DispensaryActivity for Toothpick: construct with the no-argument constructor, then inject
 * fields through a member injector held by the factory.
 */
package melvetix.android.dispensary;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispensaryActivity__Factory implements Factory<DispensaryActivity> {
  
  private MemberInjector<DispensaryActivity> memberInjector;

  public DispensaryActivity__Factory() {
    memberInjector = new DispensaryActivity__MemberInjector();
  }

  @Override
  public DispensaryActivity createInstance(Scope scope) {
    // getTargetScope returns its argument, so the inherited and the activity's own injected fields
    // all come from the scope passed in.
    Scope targetScope = getTargetScope(scope);
    DispensaryActivity dispensaryActivity = new DispensaryActivity();
    memberInjector.inject(dispensaryActivity, targetScope);
    return dispensaryActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
