/*
 * Creates RetrofitBuilderProvider for Toothpick through its no-argument constructor, then fills
 * its fields through the member injector, always resolving from the root scope.
 */
package melvetix.android.core.network;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RetrofitBuilderProvider__Factory implements Factory<RetrofitBuilderProvider> {
  private MemberInjector<RetrofitBuilderProvider> memberInjector =
      new RetrofitBuilderProvider__MemberInjector();

  @Override public RetrofitBuilderProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RetrofitBuilderProvider retrofitBuilderProvider = new RetrofitBuilderProvider();
    // Fields are set before the instance is returned, so callers never see it without okhttp and
    // moshi.
    memberInjector.inject(retrofitBuilderProvider, targetScope);
    return retrofitBuilderProvider;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  /**
   * Marked as a singleton in its scope, so Toothpick reuses one instance there.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return true;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
