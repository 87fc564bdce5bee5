/*
 * Creates CartMismatchBottomSheetDialog instances through the no-argument constructor, then fills
 * their injected fields with the member injector held in the field. Construction and injection
 * both use the requesting scope unchanged, since the dialog has no scope annotation.
 */
package melvetix.android.ordering;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CartMismatchBottomSheetDialog__Factory implements Factory<CartMismatchBottomSheetDialog> {
  private MemberInjector<CartMismatchBottomSheetDialog> memberInjector =
      new CartMismatchBottomSheetDialog__MemberInjector();

  @Override
  public CartMismatchBottomSheetDialog createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CartMismatchBottomSheetDialog cartMismatchBottomSheetDialog =
        new CartMismatchBottomSheetDialog();
    // Injection has to follow construction; cartViewModel stays unset otherwise.
    memberInjector.inject(cartMismatchBottomSheetDialog, targetScope);
    return cartMismatchBottomSheetDialog;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
