/*
 * Builds a new MenuItemPhotoDetailAnalyticsContext around a LoggingFramework taken from the
 * requesting scope.
 */
package melvetix.android.dispensary.menu.itemdetail;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MenuItemPhotoDetailAnalyticsContext__Factory implements Factory<MenuItemPhotoDetailAnalyticsContext> {
    @Override public MenuItemPhotoDetailAnalyticsContext createInstance(Scope scope) {
        Scope targetScope = (Scope)getTargetScope(scope);
        melvetix.android.core.reporting.analytics.LoggingFramework loggingFramework0 = targetScope.getInstance(melvetix.android.core.reporting.analytics.LoggingFramework.class);
        return new MenuItemPhotoDetailAnalyticsContext(loggingFramework0);
    }

    @Override public Scope getTargetScope(Scope scope) {
        // Unlike MenuItemAnalyticsContext, which moves up to the FragmentSingleton scope, this one
        // stays in whatever scope asked, so the logger is looked up from the caller's scope.
        return scope;
    }

    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
