/*
 * Builds a SearchIntroAdapter and passes it the Scope that the requesting scope resolves for the
 * Scope key.
 */
package melvetix.android.search.intro;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchIntroAdapter__Factory implements Factory<SearchIntroAdapter> {
  @Override public SearchIntroAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Toothpick binds the Scope key to the scope itself, so the adapter receives the scope that
    // resolved it.
    Scope parentScope = targetScope.getInstance(Scope.class);
    return new SearchIntroAdapter(parentScope);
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
