/*
 * Supplies Toothpick with a FirebaseLoggingFramework wrapping a FirebaseAnalytics instance
 * resolved from the scope that asks, with a fresh wrapper built on each createInstance call.
 */
package melvetix.android.core.reporting.analytics.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class FirebaseLoggingFramework__Factory implements Factory<FirebaseLoggingFramework> {
  @Override
  @SuppressWarnings("unchecked")
  public FirebaseLoggingFramework createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FirebaseAnalytics firebaseAnalytics = targetScope.getInstance(com.google.firebase.analytics.FirebaseAnalytics.class);
    return new FirebaseLoggingFramework(firebaseAnalytics);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the caller's scope lets a child scope's own FirebaseAnalytics binding take
    // precedence over one in a parent scope.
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
