/*
 * Sets the dialog's cartViewModel field to the CartViewModel resolved by the given scope, whose
 * own factory decides which scope actually builds it.
 */
package melvetix.android.ordering;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CartMismatchBottomSheetDialog__MemberInjector implements MemberInjector<CartMismatchBottomSheetDialog> {
  @Override public void inject(CartMismatchBottomSheetDialog target, Scope scope) {
    target.cartViewModel = (melvetix.android.ordering.CartViewModel) scope.getInstance(melvetix.android.ordering.CartViewModel.class);
  }
}
