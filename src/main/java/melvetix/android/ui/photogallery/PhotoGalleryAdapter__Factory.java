/*
 * Tells Toothpick how to build a PhotoGalleryAdapter: it takes a Scope instance from the
 * requesting scope and passes it to the constructor. getTargetScope returns the scope unchanged
 * and both annotation flags are false, so this factory does not tie the adapter to any scope or
 * cache it.
 */
package melvetix.android.ui.photogallery;

import toothpick.Factory;
import toothpick.Scope;

public final class PhotoGalleryAdapter__Factory implements Factory<PhotoGalleryAdapter> {
  @Override
  public PhotoGalleryAdapter createInstance(Scope scope) {
    Scope targetScopeOfScopeRoot = getTargetScope(scope);
    Scope scope1 = targetScopeOfScopeRoot.getInstance(Scope.class);
    return new PhotoGalleryAdapter(scope1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
