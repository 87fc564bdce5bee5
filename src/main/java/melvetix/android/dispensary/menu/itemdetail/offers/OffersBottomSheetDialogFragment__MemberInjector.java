/*
 * Sets the bottom sheet's single injected field, viewModel, to the
 * OffersBottomSheetDialogViewModel that the given scope resolves.
 */
package melvetix.android.dispensary.menu.itemdetail.offers;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class OffersBottomSheetDialogFragment__MemberInjector implements MemberInjector<OffersBottomSheetDialogFragment> {
    @Override public void inject(OffersBottomSheetDialogFragment target, Scope scope) {
        target.viewModel = scope.getInstance(melvetix.android.dispensary.menu.itemdetail.offers.OffersBottomSheetDialogViewModel.class);
    }
}
