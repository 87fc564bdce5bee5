/*
 * Creates one FusedLocationProviderClientProvider in the root scope and sets its Application field
 * there. Because the root is the target and the singleton flag is set, all requesters share that
 * one instance.
 */
package melvetix.android.core.location;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FusedLocationProviderClientProvider__Factory implements Factory<FusedLocationProviderClientProvider> {
  private MemberInjector<FusedLocationProviderClientProvider> memberInjector = new FusedLocationProviderClientProvider__MemberInjector();

  @Override
  public FusedLocationProviderClientProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FusedLocationProviderClientProvider fusedLocationProviderClientProvider = new FusedLocationProviderClientProvider();
    // The injector receives the root scope, so the Application must be bound at root level.
    memberInjector.inject(fusedLocationProviderClientProvider, targetScope);
    return fusedLocationProviderClientProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    // Every request is redirected to the root scope, whichever child scope it came from.
    current = current.getRootScope();

    return current;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // True tells Toothpick to keep the instance this factory creates in the root scope and return
    // it on later requests.
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
