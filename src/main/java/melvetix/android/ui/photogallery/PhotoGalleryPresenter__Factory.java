/*
 * Builds a PhotoGalleryPresenter for Toothpick by fetching its store, data source and resource
 * provider from the requesting scope and passing them to the constructor in that order.
 */
package melvetix.android.ui.photogallery;

import melvetix.android.core.ResourceProvider;
import melvetix.android.ui.photogallery.grox.PhotoGalleryStore;

import toothpick.Factory;
import toothpick.Scope;

public final class PhotoGalleryPresenter__Factory implements Factory<PhotoGalleryPresenter> {
  @Override
  public PhotoGalleryPresenter createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so all three dependencies are resolved from
    // there or from its parents.
    Scope targetScopeOfScopeRoot = getTargetScope(scope);
    Scope scope1Local = targetScopeOfScopeRoot;
    PhotoGalleryStore photoGalleryStore = scope1Local.getInstance(PhotoGalleryStore.class);
    PhotoGalleryDataSource photoGalleryDataSource = scope1Local.getInstance(PhotoGalleryDataSource.class);
    ResourceProvider resourceProvider = scope1Local.getInstance(ResourceProvider.class);
    return new PhotoGalleryPresenter(photoGalleryStore, photoGalleryDataSource, resourceProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so this factory marks the presenter neither as scoped nor as a singleton
   * and asks for no caching in any scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
