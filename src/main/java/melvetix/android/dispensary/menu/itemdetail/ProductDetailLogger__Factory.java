/*
 * Creates a new ProductDetailLogger each time it is asked, wrapping a LoggingFramework looked up
 * in the requesting scope; MenuItemFragment's injector and OffersBottomSheetDialogViewModel's
 * factory both request this type.
 */
package melvetix.android.dispensary.menu.itemdetail;

import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProductDetailLogger__Factory implements Factory<ProductDetailLogger> {
    @Override public ProductDetailLogger createInstance(Scope scope) {
        Scope targetScope = (Scope)getTargetScope(scope);
        // The logger wraps whatever LoggingFramework that scope resolves.
        LoggingFramework loggingFramework0 = targetScope.getInstance(LoggingFramework.class);
        return new ProductDetailLogger(loggingFramework0);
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
