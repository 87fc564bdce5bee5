/*
 * Builds MenuItemAnalyticsContext around a LoggingFramework, and looks up both the dependency and
 * the object's home in the enclosing scope bound to FragmentSingleton rather than in the scope
 * that asked.
 */
package melvetix.android.dispensary.menu.itemdetail;

import melvetix.android.core.FragmentSingleton;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MenuItemAnalyticsContext__Factory implements Factory<MenuItemAnalyticsContext> {
    @Override public MenuItemAnalyticsContext createInstance(Scope scope) {
        Scope targetScope = (Scope)getTargetScope(scope);
        melvetix.android.core.reporting.analytics.LoggingFramework loggingFramework1 = targetScope.getInstance(melvetix.android.core.reporting.analytics.LoggingFramework.class);
        return new MenuItemAnalyticsContext(loggingFramework1);
    }

    @Override public Scope getTargetScope(Scope scope) {
        // getParentScope moves up from the given scope to the one bound to FragmentSingleton, so a
        // request from a nested scope still takes LoggingFramework from that fragment-level scope.
        return scope.getParentScope(FragmentSingleton.class);
    }

    @Override public boolean hasScopeAnnotation() {
        return true;
    }

    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
