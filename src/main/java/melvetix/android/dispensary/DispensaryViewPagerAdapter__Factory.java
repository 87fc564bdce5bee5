/*
 * Creates DispensaryViewPagerAdapter by constructor injection: there is no member injector, it
 * just resolves a FragmentManager and a ResourceProvider from the scope and passes them to the
 * two-argument constructor.
 */
package melvetix.android.dispensary;

import androidx.fragment.app.FragmentManager;

import melvetix.android.core.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class DispensaryViewPagerAdapter__Factory implements Factory<DispensaryViewPagerAdapter> {
  

  @Override
  public DispensaryViewPagerAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both dependencies come from the caller's scope, since getTargetScope returns it unchanged;
    // that scope must be able to supply a FragmentManager.
    FragmentManager fragmentManager = targetScope.getInstance(FragmentManager.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    return new DispensaryViewPagerAdapter(fragmentManager, resourceProvider);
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
