package melvetix.android.core.reporting.analytics;

import melvetix.android.core.config.remoteconfig.MelvetixSplitClient;

import toothpick.Factory;
import toothpick.Scope;

/**
 * This factory is unscoped, so each request builds a new instance in the requesting scope.
 * MelvetixSplitClient must be bound in that scope or in one of its parents.
 */
public final class SplitLoggingFramework__Factory implements Factory<SplitLoggingFramework> {
  @Override
  @SuppressWarnings("unchecked")
  public SplitLoggingFramework createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MelvetixSplitClient melvetixSplitClient3 = (MelvetixSplitClient) targetScope.getInstance(MelvetixSplitClient.class);
    SplitLoggingFramework target = (SplitLoggingFramework) new SplitLoggingFramework(melvetixSplitClient3);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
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
