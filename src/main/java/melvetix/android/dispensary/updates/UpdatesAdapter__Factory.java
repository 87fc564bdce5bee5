package melvetix.android.dispensary.updates;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdatesAdapter__Factory implements Factory<UpdatesAdapter> {
  @Override
  public UpdatesAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Asks the scope for Scope itself, so the adapter receives the scope it was requested from. It
    // can resolve further instances from that scope later.
    Scope openedScope = targetScope.getInstance(Scope.class);
    return new UpdatesAdapter(openedScope);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * @return If the factory can create instances which should be scoped
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * @return If the {@link melvetix.android.dispensary.updates.UpdatesAdapter} has the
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
