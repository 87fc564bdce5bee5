/*
 * Sets the adapter field of an existing SponsoredMenuItemsRVH to the SponsoredMenuItemsAdapter
 * that the given scope resolves.
 */
package melvetix.android.dispensary.menu.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SponsoredMenuItemsRVH__MemberInjector implements MemberInjector<melvetix.android.dispensary.menu.ui.SponsoredMenuItemsRVH> {
  @Override
  public void inject(melvetix.android.dispensary.menu.ui.SponsoredMenuItemsRVH target, Scope scope) {
    target.adapter = scope.getInstance(melvetix.android.dispensary.menu.ui.SponsoredMenuItemsAdapter.class);
  }
}
