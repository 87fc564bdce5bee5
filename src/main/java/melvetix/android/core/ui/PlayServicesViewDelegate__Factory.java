/*
 * Supplies Toothpick with a PlayServicesViewDelegate, resolving its PlayServicesAvailabilityClient
 * from the requesting scope and constructing a new delegate on each createInstance call.
 */
package melvetix.android.core.ui;

import melvetix.android.core.location.PlayServicesAvailabilityClient;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class PlayServicesViewDelegate__Factory implements Factory<PlayServicesViewDelegate> {
  @Override
  @SuppressWarnings("unchecked")
  public PlayServicesViewDelegate createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PlayServicesAvailabilityClient playServicesAvailabilityClient = targetScope.getInstance(melvetix.android.core.location.PlayServicesAvailabilityClient.class);
    return new PlayServicesViewDelegate(playServicesAvailabilityClient);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No redirection to the root: the availability client is looked up starting at the scope that
    // requested the delegate, so a child binding for it wins over one further up.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
