/*
 * Builds MyAccountTabFragment for Toothpick by calling its no-argument constructor and then
 * letting the member injector fill its injected members, so the fragment is returned only after
 * injection has run.
 */
package melvetix.android.account.tabs;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyAccountTabFragment__Factory implements Factory<MyAccountTabFragment> {
  private MemberInjector<MyAccountTabFragment> memberInjector = new MyAccountTabFragment__MemberInjector();

  @Override 
  public MyAccountTabFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MyAccountTabFragment myAccountTabFragment = new MyAccountTabFragment();
    memberInjector.inject(myAccountTabFragment, targetScope);
    return myAccountTabFragment;
  }

  @Override 
  public Scope getTargetScope(Scope scope) {
    // No scope annotation, so injection resolves from whichever scope asked.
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
