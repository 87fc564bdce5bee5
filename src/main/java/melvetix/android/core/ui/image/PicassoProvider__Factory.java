/*
 * Builds PicassoProvider in the root scope for Toothpick: it constructs the object, then lets
 * PicassoProvider__MemberInjector set its fields before returning it. The true flags mark it as
 * scoped and kept as a singleton in that root scope, so later requests share one instance.
 */
package melvetix.android.core.ui.image;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PicassoProvider__Factory implements Factory<PicassoProvider> {
  private MemberInjector<PicassoProvider> memberInjector = new PicassoProvider__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public PicassoProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PicassoProvider picassoProvider = new PicassoProvider();
    memberInjector.inject(picassoProvider, targetScope);
    return picassoProvider;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return true;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
