/*
 * Builds a StrainHubCommandFactory around a MelvetixApiClient taken from the caller's scope,
 * constructing a new one on each createInstance call.
 */
package melvetix.android.strains.hub.state;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainHubCommandFactory__Factory implements Factory<StrainHubCommandFactory> {


  /**
   * Both flags are false, with no scope annotation and no singleton-in-scope, so getTargetScope
   * simply hands back the scope it receives.
   */
  @Override

  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override

  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public StrainHubCommandFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The scope must supply MelvetixApiClient, or no command factory is built.
    StrainHubCommandFactory strainHubCommandFactory = (StrainHubCommandFactory) new StrainHubCommandFactory(
        (melvetix.mobile.networking.clients.MelvetixApiClient) targetScope.getInstance(melvetix.mobile.networking.clients.MelvetixApiClient.class)
    );
    return strainHubCommandFactory;
  }

  @Override

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
