/*
 * Builds a GlobalSearchIntroFragment for Toothpick. createInstance calls the no-argument
 * constructor, then hands the new fragment to the member injector, which fills its fields from the
 * caller's scope before the fragment is returned.
 */
package melvetix.android.search.intro;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GlobalSearchIntroFragment__Factory implements Factory<GlobalSearchIntroFragment> {
  private MemberInjector<GlobalSearchIntroFragment> memberInjector = new GlobalSearchIntroFragment__MemberInjector();

  @Override public GlobalSearchIntroFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GlobalSearchIntroFragment fragment = new GlobalSearchIntroFragment();
    // Injection runs after construction, so the constructor cannot use any of these fields.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
