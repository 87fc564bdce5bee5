/*
 * Assembles a HomeScreenDataSource from four API clients, each resolved in the requesting scope
 * and passed to the constructor by position. The factory keeps no instance, so every call builds a
 * new data source.
 */
package melvetix.android.home;

import melvetix.android.core.network.clients.DealsApiClient;
import melvetix.android.core.network.clients.HomeFeedApiClient;
import melvetix.android.core.network.clients.MarqueeAdApiClient;
import melvetix.android.core.network.clients.StrainApiClient;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for class 'HomeScreenDataSource' to create instances and allow Toothpick to
 * inject the constructor.
 */
public final class HomeScreenDataSource__Factory implements Factory<HomeScreenDataSource> {

  @Override public HomeScreenDataSource createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The four lookups run in order before construction; if resolving one client throws, the later
    // ones are never requested and no data source is built.
    HomeFeedApiClient homeFeedApiClient = targetScope.getInstance(HomeFeedApiClient.class);
    DealsApiClient dealsApiClient = targetScope.getInstance(DealsApiClient.class);
    StrainApiClient strainApiClient = targetScope.getInstance(StrainApiClient.class);
    MarqueeAdApiClient marqueeAdApiClient = targetScope.getInstance(MarqueeAdApiClient.class);
    return new HomeScreenDataSource(homeFeedApiClient, dealsApiClient, strainApiClient, marqueeAdApiClient);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
