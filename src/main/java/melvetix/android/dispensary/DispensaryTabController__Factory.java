/*
 * Creates DispensaryTabController with its no-argument constructor. It reports the
 * FragmentSingleton ancestor as its target scope, along with a scope annotation, so the controller
 * is associated with that ancestor rather than the scope that requested it.
 */
package melvetix.android.dispensary;

import toothpick.Factory;
import toothpick.Scope;

public final class DispensaryTabController__Factory implements Factory<DispensaryTabController> {

  @Override
  public DispensaryTabController createInstance(Scope scope) {
    

    DispensaryTabController instance =  new DispensaryTabController();
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(melvetix.android.core.FragmentSingleton.class);
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
