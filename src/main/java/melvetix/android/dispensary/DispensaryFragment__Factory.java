/*
 * Creates DispensaryFragment through its no-argument constructor, then passes it to
 * DispensaryFragment__MemberInjector, which fills its eleven injected fields from the requesting
 * scope.
 */
package melvetix.android.dispensary;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispensaryFragment__Factory implements Factory<DispensaryFragment> {

  /**
   * A single injector instance is reused for every fragment this factory builds.
   */
  private MemberInjector<DispensaryFragment> memberInjector = new melvetix.android.dispensary.DispensaryFragment__MemberInjector();


  @Override
  public DispensaryFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    DispensaryFragment instance =  new DispensaryFragment();
      memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
