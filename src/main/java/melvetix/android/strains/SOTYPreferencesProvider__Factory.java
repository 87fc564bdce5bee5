/*
 * Creates SOTYPreferencesProvider objects for Toothpick: construction takes no arguments, and the
 * Application is supplied afterwards by field injection through the paired member injector.
 */
package melvetix.android.strains;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SOTYPreferencesProvider__Factory implements Factory<SOTYPreferencesProvider> {
  private MemberInjector<SOTYPreferencesProvider> memberInjector = new SOTYPreferencesProvider__MemberInjector();

  @Override
  public SOTYPreferencesProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SOTYPreferencesProvider sOTYPreferencesProvider = new SOTYPreferencesProvider();
    // Before this call returns, the provider's application field has not yet been injected.
    memberInjector.inject(sOTYPreferencesProvider, targetScope);
    return sOTYPreferencesProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
