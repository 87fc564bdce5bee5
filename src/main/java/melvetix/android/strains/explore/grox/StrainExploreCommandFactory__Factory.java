/*
 * Builds a StrainExploreCommandFactory from a StrainApiClient and a MarqueeAdApiClient. Both are
 * resolved from the caller's scope before the constructor runs.
 */
package melvetix.android.strains.explore.grox;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("RedundantThrows")
public final class StrainExploreCommandFactory__Factory implements Factory<StrainExploreCommandFactory> {


  /**
   * Both flags return false: this factory declares no scope annotation and no singleton-in-scope,
   * and createInstance builds a new object on every call.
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
  public StrainExploreCommandFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StrainExploreCommandFactory strainExploreCommandFactory = (StrainExploreCommandFactory) new StrainExploreCommandFactory(
        (melvetix.android.core.network.clients.StrainApiClient) targetScope.getInstance(melvetix.android.core.network.clients.StrainApiClient.class),
        (melvetix.android.core.network.clients.MarqueeAdApiClient) targetScope.getInstance(melvetix.android.core.network.clients.MarqueeAdApiClient.class)
    );
    return strainExploreCommandFactory;
  }

  @Override

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
