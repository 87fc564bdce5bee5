package melvetix.android.core.reporting.analytics;

import melvetix.android.core.onesignal.MelvetixOneSignal;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class OneSignalLoggingFramework__Factory implements Factory<OneSignalLoggingFramework> {
  @Override
  @SuppressWarnings("unchecked")
  public OneSignalLoggingFramework createInstance(Scope scope) {
    // The target is the caller's own scope, so MelvetixOneSignal may come from a child binding. This
    // factory caches nothing and builds on every call.
    Scope targetScope = getTargetScope(scope);
    MelvetixOneSignal melvetixOneSignal = targetScope.getInstance(melvetix.android.core.onesignal.MelvetixOneSignal.class);
    return new OneSignalLoggingFramework(melvetixOneSignal);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
