/*
 * Creates GeneralPrefsManagerProvider with its no-argument constructor and then runs
 * GeneralPrefsManagerProvider__MemberInjector on it. That injector sets the provider's two
 * SharedPreferences fields from the scope returned by getTargetScope, which is the caller's own
 * scope.
 */
package melvetix.android.core;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeneralPrefsManagerProvider__Factory implements Factory<GeneralPrefsManagerProvider> {

  private MemberInjector<GeneralPrefsManagerProvider> memberInjector = new GeneralPrefsManagerProvider__MemberInjector();

  @Override
  public GeneralPrefsManagerProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    @SuppressWarnings("unchecked")
    GeneralPrefsManagerProvider instance = new GeneralPrefsManagerProvider();
    // The instance is returned only after injection, so callers always receive it with both
    // preference fields already assigned.
    memberInjector.inject(instance, targetScope);
    return instance;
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
