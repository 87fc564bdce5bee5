/*
 * Gives a PhotosSectionVH its photoAdapter by resolving PhotoGalleryAdapter from the scope passed
 * in.
 */
package melvetix.android.dispensary.about;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhotosSectionVH__MemberInjector implements MemberInjector<PhotosSectionVH> {

  @Override
  public void inject(PhotosSectionVH target, Scope scope) {
    target.photoAdapter = scope.getInstance(melvetix.android.ui.photogallery.PhotoGalleryAdapter.class);

  }
}
