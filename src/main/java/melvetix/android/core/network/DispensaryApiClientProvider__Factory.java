/*
 * Builds a DispensaryApiClientProvider with its no-argument constructor, then fills its fields
 * through the member injector using the caller's scope. Because it is unscoped, every call yields
 * a fresh provider, and the MelvetixApiClient it receives follows the nearest binding in that
 * scope or its parents.
 */
package melvetix.android.core.network;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispensaryApiClientProvider__Factory implements Factory<melvetix.android.core.network.DispensaryApiClientProvider> {
  /**
   * Created once per factory and reused for every instance this factory builds. The injector has
   * no fields, so it carries nothing from one call to the next.
   */
  private MemberInjector<melvetix.android.core.network.DispensaryApiClientProvider> memberInjector =
      new melvetix.android.core.network.DispensaryApiClientProvider__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override
  public melvetix.android.core.network.DispensaryApiClientProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    melvetix.android.core.network.DispensaryApiClientProvider melvetix_android_core_network_DispensaryApiClientProvider = new melvetix.android.core.network.DispensaryApiClientProvider();
    // Fields are injected only after construction, so the constructor itself never sees
    // melvetixApiClient.
    memberInjector.inject(melvetix_android_core_network_DispensaryApiClientProvider, targetScope);
    return melvetix_android_core_network_DispensaryApiClientProvider;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
