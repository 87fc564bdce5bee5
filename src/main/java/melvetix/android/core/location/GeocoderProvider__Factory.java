/*
 * Creates a single GeocoderProvider in the root scope and sets its Application field there. Every
 * requester receives that shared instance.
 */
package melvetix.android.core.location;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GeocoderProvider__Factory implements Factory<GeocoderProvider> {
  private MemberInjector<GeocoderProvider> memberInjector = new GeocoderProvider__MemberInjector();

  @Override
  public GeocoderProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GeocoderProvider geocoderProvider = new GeocoderProvider();
    // The Application is resolved from the root scope, not the requester's scope.
    memberInjector.inject(geocoderProvider, targetScope);
    return geocoderProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    current = current.getRootScope();

    return current;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // True keeps the one created instance in the root scope for reuse.
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
