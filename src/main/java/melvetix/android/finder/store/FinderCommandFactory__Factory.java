/*
 * Constructs a FinderCommandFactory from an API client, a data source and a FinderStore, all
 * looked up in the scope passed in. A new command factory is built on every call.
 */
package melvetix.android.finder.store;

import melvetix.android.core.network.clients.FinderApiClient;
import melvetix.mobile.data.finder.FinderDataSource;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for class 'FinderCommandFactory' to create instances and allow Toothpick to
 * inject the constructor.
 */
public final class FinderCommandFactory__Factory implements Factory<FinderCommandFactory> {

  @Override public FinderCommandFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FinderApiClient finderApiClient = targetScope.getInstance(FinderApiClient.class);
    FinderDataSource finderDataSource = targetScope.getInstance(FinderDataSource.class);
    // Whether this is the same FinderStore other finder classes see depends on how the scope binds
    // FinderStore, since FinderStore__Factory itself returns a new store every time.
    FinderStore finderStore = targetScope.getInstance(FinderStore.class);
    return new FinderCommandFactory(finderApiClient, finderDataSource, finderStore);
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
