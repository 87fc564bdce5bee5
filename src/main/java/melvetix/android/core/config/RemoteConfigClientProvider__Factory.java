/*
 * Builds the RemoteConfigClientProvider as a single instance kept in the root scope, then fills
 * its fields through the member injector.
 */
package melvetix.android.core.config;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RemoteConfigClientProvider__Factory implements Factory<RemoteConfigClientProvider> {
  private MemberInjector<RemoteConfigClientProvider> memberInjector = new RemoteConfigClientProvider__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public RemoteConfigClientProvider createInstance(Scope scope) {
    // Fields are injected from the root scope, not the requesting one, so its dependencies must be
    // bound at the root.
    Scope targetScope = getTargetScope(scope);
    RemoteConfigClientProvider target = (RemoteConfigClientProvider) new RemoteConfigClientProvider();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
