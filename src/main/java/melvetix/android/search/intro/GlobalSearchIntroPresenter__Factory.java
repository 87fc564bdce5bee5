/*
 * Builds a GlobalSearchIntroPresenter by resolving a ResourceProvider in the requesting scope and
 * passing it to the constructor.
 */
package melvetix.android.search.intro;

import melvetix.android.core.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class GlobalSearchIntroPresenter__Factory implements Factory<GlobalSearchIntroPresenter> {
  @Override public GlobalSearchIntroPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    return new GlobalSearchIntroPresenter(resourceProvider);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Returning false means the scope does not cache the presenter, so every createInstance call
   * builds a new one.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
