/*
 * Toothpick factory that builds a FinderDataSourceProvider from the caller's scope, fetching its
 * four collaborators and passing them to the constructor.
 */
package melvetix.android.finder.store;

import melvetix.android.core.config.remoteconfig.FeatureFlagClient;
import melvetix.android.core.network.clients.FinderApiClient;
import melvetix.android.finder.store.filter.FinderFilterFactory;
import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class FinderDataSourceProvider__Factory implements Factory<FinderDataSourceProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public FinderDataSourceProvider createInstance(Scope scope) {
    // The scope comes back unchanged, so every dependency below is looked up starting from the
    // scope passed in.
    scope = getTargetScope(scope);
    // The four lookups run in the same order as the constructor's parameters.
    MelvetixApiClient param0 = scope.getInstance(MelvetixApiClient.class);
    FinderApiClient param1 = scope.getInstance(FinderApiClient.class);
    FinderFilterFactory param2 = scope.getInstance(FinderFilterFactory.class);
    FeatureFlagClient param3 = scope.getInstance(FeatureFlagClient.class);
    return new FinderDataSourceProvider(param0, param1, param2, param3);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False means no singleton is kept, so each request builds a fresh provider.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False means the class is tied to no named scope.
    return false;
  }
}
