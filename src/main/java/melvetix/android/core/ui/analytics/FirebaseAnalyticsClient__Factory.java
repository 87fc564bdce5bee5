/*
 * Supplies Toothpick with a FirebaseAnalyticsClient wrapping a FirebaseAnalytics instance looked
 * up from the requesting scope; createInstance builds a new client each time.
 */
package melvetix.android.core.ui.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class FirebaseAnalyticsClient__Factory implements Factory<FirebaseAnalyticsClient> {
  @Override
  @SuppressWarnings("unchecked")
  public FirebaseAnalyticsClient createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FirebaseAnalytics firebaseAnalytics = targetScope.getInstance(com.google.firebase.analytics.FirebaseAnalytics.class);
    return new FirebaseAnalyticsClient(firebaseAnalytics);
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
    // Both flags are false: the type is not tied to any scope, matching getTargetScope returning
    // its argument unchanged.
    return false;
  }
}
