/*
 * Tells Toothpick how to build StrainReviewViewModelFactory from the scope it is asked in, not the
 * root; no scope or singleton annotation is reported, and each createInstance call constructs a
 * new object.
 */
package melvetix.android.ui.strain.review;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.auth.ui.v2.WebAuthenticator;
import melvetix.android.core.auth.v2.MelvetixAuthService;
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext;
import melvetix.android.user.UserViewModel;

import toothpick.Factory;
import toothpick.Scope;

public final class StrainReviewViewModelFactory__Factory implements Factory<StrainReviewViewModelFactory> {

    public StrainReviewViewModelFactory createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Five dependencies are fetched in constructor-parameter order from the same target scope;
        // a new constructor parameter needs a matching getInstance call here.
        return new StrainReviewViewModelFactory(targetScope.getInstance(UserViewModel.class), targetScope.getInstance(MelvetixAuthService.class), targetScope.getInstance(WebAuthenticator.class), targetScope.getInstance(AnalyticsContext.class), targetScope.getInstance(ResourceProvider.class));
    }

    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    public boolean hasScopeAnnotation() {
        return false;
    }
}
