/*
 * Creates a PhotoDetailStore for Toothpick through its no-argument constructor; the scope is never
 * asked for dependencies, and with both annotation checks false the factory requests no scoping or
 * single-instance reuse.
 */
package melvetix.android.core.ui.photo.detail.grox;

import toothpick.Factory;
import toothpick.Scope;

public final class PhotoDetailStore__Factory implements Factory<melvetix.android.core.ui.photo.detail.grox.PhotoDetailStore> {

  @Override
  public melvetix.android.core.ui.photo.detail.grox.PhotoDetailStore createInstance(Scope scope) {
    return new melvetix.android.core.ui.photo.detail.grox.PhotoDetailStore();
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
