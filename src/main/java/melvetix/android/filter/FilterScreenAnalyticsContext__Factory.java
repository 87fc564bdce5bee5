/*
 * Builds a FilterScreenAnalyticsContext for Toothpick by fetching a LoggingFramework from the
 * given scope and pairing it with the fixed label "filter", making a new object on each
 * createInstance call.
 */
package melvetix.android.filter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
        "unchecked",
        "warnings"
})
public final class FilterScreenAnalyticsContext__Factory implements Factory<melvetix.android.filter.FilterScreenAnalyticsContext> {
    @Override
    public melvetix.android.filter.FilterScreenAnalyticsContext createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The scope must be able to supply a LoggingFramework, because it is looked up before the
        // context is constructed.
        melvetix.android.core.reporting.analytics.LoggingFramework loggingFramework = targetScope.getInstance(melvetix.android.core.reporting.analytics.LoggingFramework.class);
        return new melvetix.android.filter.FilterScreenAnalyticsContext("filter", loggingFramework);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Dependencies resolve in the caller's scope unchanged.
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // False means the factory is not tied to a named scope.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        // False means the factory declares no singleton-in-scope binding.
        return false;
    }
}
