/*
 * Builds a PlayServicesAvailabilityClient in the root scope from the Application bound there. Any
 * requester's scope is replaced by the root.
 */
package melvetix.android.core.location;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PlayServicesAvailabilityClient__Factory implements Factory<PlayServicesAvailabilityClient> {
  @Override
  public PlayServicesAvailabilityClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object parentImpl;
    // The Application is looked up in the root scope, not in the requester's scope.
    parentImpl = targetScope.getInstance(android.app.Application.class);
    return new PlayServicesAvailabilityClient((Application) parentImpl);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope current = scope;

    current = current.getRootScope();

    return current;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True makes Toothpick create the client in the root scope that getTargetScope returns.
    return true;
  }
}
