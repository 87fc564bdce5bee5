/*
 * Builds a new PhotoDetailPresenter for Toothpick, pulling its store and its data source from the
 * scope it is handed.
 */
package melvetix.android.core.ui.photo.detail;

import melvetix.android.core.ui.photo.detail.grox.PhotoDetailStore;

import toothpick.Factory;
import toothpick.Scope;

public final class PhotoDetailPresenter__Factory implements Factory<melvetix.android.core.ui.photo.detail.PhotoDetailPresenter> {

  @Override
  public melvetix.android.core.ui.photo.detail.PhotoDetailPresenter createInstance(Scope scope) {
    Scope appScope = getTargetScope(scope);
    // Both constructor arguments resolve in the caller's scope, because getTargetScope returns
    // that scope unchanged.
    return new melvetix.android.core.ui.photo.detail.PhotoDetailPresenter((melvetix.android.core.ui.photo.detail.grox.PhotoDetailStore) appScope.getInstance(melvetix.android.core.ui.photo.detail.grox.PhotoDetailStore.class), (melvetix.android.core.ui.photo.detail.PhotoDetailDataSource) appScope.getInstance(melvetix.android.core.ui.photo.detail.PhotoDetailDataSource.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // This check and the one below both return false, so the factory ties the presenter to no
    // particular scope and asks Toothpick to keep no single instance per scope.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
