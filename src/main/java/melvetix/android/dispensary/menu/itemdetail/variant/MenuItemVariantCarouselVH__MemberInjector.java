/*
 * Sets the adapter field of an existing MenuItemVariantCarouselVH to the
 * MenuItemVariantSelectorAdapter resolved from the given scope; it never constructs the holder.
 */
package melvetix.android.dispensary.menu.itemdetail.variant;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MenuItemVariantCarouselVH__MemberInjector implements MemberInjector<melvetix.android.dispensary.menu.itemdetail.variant.MenuItemVariantCarouselVH> {
  @Override
  public void inject(melvetix.android.dispensary.menu.itemdetail.variant.MenuItemVariantCarouselVH target, Scope scope) {
    target.adapter = scope.getInstance(melvetix.android.dispensary.menu.itemdetail.variant.MenuItemVariantSelectorAdapter.class);
  }
}
