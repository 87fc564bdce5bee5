package melvetix.android.filter;

import melvetix.android.core.ActivitySingleton;
import melvetix.android.core.ResourceProvider;
import melvetix.android.filter.components.FilterOptionsFactory;

import toothpick.Factory;
import toothpick.Scope;

public final class FilterScreenViewModel__Factory implements Factory<FilterScreenViewModel> {
  @Override
  public FilterScreenViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FilterScreenStore filterScreenStore = targetScope.getInstance(FilterScreenStore.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    FilterOptionsFactory filterOptionsFactory = targetScope.getInstance(FilterOptionsFactory.class);
    return new FilterScreenViewModel(filterScreenStore, resourceProvider, filterOptionsFactory);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies come from the ActivitySingleton parent, not from the requesting scope. As a
    // result, the store is the activity-wide one, and a binding made only in a child scope is not
    // seen here.
    return scope.getParentScope(ActivitySingleton.class);
  }

  /**
   * @return If the factory can create instances which should be scoped
   */
  @Override
  public boolean hasScopeAnnotation() {
    // Held in the activity scope, so every requester within that activity gets the same view model
    // and its state.
    return true;
  }

  /**
   * @return If the {@link melvetix.android.filter.FilterScreenViewModel} has the
   * {@link javax.inject.Singleton} annotation on the class or one of his {@code @Provides}
   * methods. If this is false, the {@link toothpick.ProvidesSingleton} or
   * {@link toothpick.ProvidesSingletonInScope} annotations should not be there. This can be
   * used to fail fast at build time.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
