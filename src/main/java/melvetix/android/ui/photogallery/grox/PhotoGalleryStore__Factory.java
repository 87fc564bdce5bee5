/*
 * Tells the Toothpick injector to build a PhotoGalleryStore with its no-argument constructor and
 * to register it in the scope found from the current one by FragmentSingleton, rather than in the
 * requesting scope.
 */
package melvetix.android.ui.photogallery.grox;

import melvetix.android.core.FragmentSingleton;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for melvetix.android.ui.photogallery.grox.PhotoGalleryStore. */
public final class PhotoGalleryStore__Factory implements Factory<PhotoGalleryStore> {
  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public PhotoGalleryStore createInstance(Scope scope) {
    return new PhotoGalleryStore();
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope.getParentScope(FragmentSingleton.class);
  }
}
