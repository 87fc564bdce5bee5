/*
 * Builds AboutTabFragment by constructing it first and then running
 * AboutTabFragment__MemberInjector on it. That injector also fills the fields handled by
 * DispensaryTabListFragment's injector.
 */
package melvetix.android.dispensary.about;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AboutTabFragment__Factory implements Factory<AboutTabFragment> {

  private MemberInjector<AboutTabFragment> memberInjector = new melvetix.android.dispensary.about.AboutTabFragment__MemberInjector();


  @Override
  public AboutTabFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    AboutTabFragment instance =  new AboutTabFragment();
      // Injection uses the same scope that was passed in, since getTargetScope returns it
      // unchanged.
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
