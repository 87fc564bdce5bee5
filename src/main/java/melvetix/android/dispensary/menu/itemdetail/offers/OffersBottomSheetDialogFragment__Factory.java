/*
 * Creates an OffersBottomSheetDialogFragment with its no-argument constructor and then sets its
 * view model through OffersBottomSheetDialogFragment__MemberInjector, using the scope that made
 * the request without moving to a parent scope.
 */
package melvetix.android.dispensary.menu.itemdetail.offers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class OffersBottomSheetDialogFragment__Factory implements Factory<OffersBottomSheetDialogFragment> {
    private MemberInjector<OffersBottomSheetDialogFragment> memberInjector =
        new OffersBottomSheetDialogFragment__MemberInjector();

    @Override public OffersBottomSheetDialogFragment createInstance(Scope scope) {
        Scope targetScope = (Scope)getTargetScope(scope);
        OffersBottomSheetDialogFragment fragment = new OffersBottomSheetDialogFragment();
        // The view model and its store, navigator and logger are resolved here, so all of them
        // must be obtainable from the requesting scope.
        memberInjector.inject(fragment, targetScope);
        return fragment;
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
