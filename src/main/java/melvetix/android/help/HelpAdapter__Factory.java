package melvetix.android.help;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for class 'HelpAdapter' to create instances and allow Toothpick to
 * inject the constructor.
 */
public final class HelpAdapter__Factory implements Factory<HelpAdapter> {

  @Override public HelpAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Requests Scope itself from the target scope and hands it to the adapter, so the adapter
    // holds a scope instead of concrete dependencies.
    Scope targetScopeInstance = targetScope.getInstance(Scope.class);
    return new HelpAdapter(targetScopeInstance);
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
