/*
 * Builds MyAccountTabAdapter by resolving a toothpick.Scope from the caller's scope and passing it
 * to the adapter's only constructor argument.
 */
package melvetix.android.account.tabs;

import toothpick.Factory;
import toothpick.Scope;

public final class MyAccountTabAdapter__Factory implements Factory<MyAccountTabAdapter> {



  @Override
  public MyAccountTabAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    @SuppressWarnings("unchecked")
    MyAccountTabAdapter instance = new MyAccountTabAdapter((toothpick.Scope) targetScope.getInstance(toothpick.Scope.class));
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
