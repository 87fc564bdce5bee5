/*
 * Creates a GlobalSearchFragment with its no-argument constructor. It then has
 * GlobalSearchFragment__MemberInjector set the fragment's view model and analytics context from
 * the requesting scope.
 */
package melvetix.android.search;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class GlobalSearchFragment__Factory implements Factory<GlobalSearchFragment> {
  private MemberInjector<GlobalSearchFragment> memberInjector = new GlobalSearchFragment__MemberInjector();

  @Override
  public GlobalSearchFragment createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    GlobalSearchFragment globalSearchFragment = new GlobalSearchFragment();
    // Injection must follow construction, and both injected fields on the fragment stay null until
    // this call returns.
    memberInjector.inject(globalSearchFragment, targetScope);
    return globalSearchFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return (Scope) scope;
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
