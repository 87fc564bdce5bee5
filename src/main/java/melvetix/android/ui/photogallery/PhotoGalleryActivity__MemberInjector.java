/*
 * Fills a PhotoGalleryActivity from a Toothpick scope. The base-activity injector runs first on
 * the same target and scope, and then the presenter and the gallery adapter are set from that
 * scope.
 */
package melvetix.android.ui.photogallery;

import melvetix.android.core.ui.TheseusBaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injects members of {@link PhotoGalleryActivity} */
public final class PhotoGalleryActivity__MemberInjector
    implements MemberInjector<PhotoGalleryActivity> {
  private MemberInjector superMemberInjector = new TheseusBaseActivity__MemberInjector();

  @Override
  public void inject(PhotoGalleryActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(PhotoGalleryPresenter.class);
    target.adapter = scope.getInstance(PhotoGalleryAdapter.class);
  }
}
