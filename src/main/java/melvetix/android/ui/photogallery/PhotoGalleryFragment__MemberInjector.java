/*
 * Fills the presenter, adapter and navigator fields of a PhotoGalleryFragment from the given
 * Toothpick scope. Each field must be visible to this class, and each type must be resolvable in
 * that scope.
 */
package melvetix.android.ui.photogallery;

import melvetix.android.nav.Navigator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhotoGalleryFragment__MemberInjector implements MemberInjector<PhotoGalleryFragment> {
  @Override
  public void inject(PhotoGalleryFragment target, Scope scope) {
    target.presenter = scope.getInstance(PhotoGalleryPresenter.class);
    target.adapter = scope.getInstance(PhotoGalleryAdapter.class);
    target.navigator = scope.getInstance(Navigator.class);
  }
}
