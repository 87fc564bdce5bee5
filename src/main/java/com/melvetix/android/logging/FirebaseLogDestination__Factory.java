/*
 * Creates a FirebaseLogDestination for Toothpick by fetching FirebaseCrashlytics from the scope
 * passed in, which getTargetScope returns unchanged; both flags are false, so the factory declares
 * no scope and no singleton.
 */
package com.melvetix.android.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for creating instances of {@link FirebaseLogDestination}.
 */
@SuppressWarnings("ALL")
public final class FirebaseLogDestination__Factory implements Factory<FirebaseLogDestination> {
  @Override
  public FirebaseLogDestination createInstance(Scope scope) {
    // Each call to this method constructs a new destination.
    FirebaseCrashlytics firebaseCrashlytics = getTargetScope(scope).getInstance(FirebaseCrashlytics.class);
    return new FirebaseLogDestination(firebaseCrashlytics);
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
