/*
 * Toothpick factory that builds MelvetixVideoPlayerPresenter from three dependencies resolved in
 * the given scope: the video store, the video command factory and a resource provider. It sets no
 * scope flags and returns a new presenter on each call.
 */
package melvetix.android.video;

import melvetix.android.core.ResourceProvider;
import melvetix.android.video.store.MelvetixVideoCommandFactory;
import melvetix.android.video.store.MelvetixVideoStore;

import toothpick.Factory;
import toothpick.Scope;

public final class MelvetixVideoPlayerPresenter__Factory implements Factory<MelvetixVideoPlayerPresenter> {
  @Override
  public MelvetixVideoPlayerPresenter createInstance(Scope scope) {
    Scope parentScope = this.getTargetScope(scope);

    // All three dependencies come from the same target scope and are passed to the constructor in
    // the order they are resolved.
    MelvetixVideoStore melvetixVideoStore = parentScope.getInstance(MelvetixVideoStore.class);
    MelvetixVideoCommandFactory melvetixVideoCmdFactory = parentScope.getInstance(MelvetixVideoCommandFactory.class);
    ResourceProvider getResourceProvider = parentScope.getInstance(ResourceProvider.class);

    return new MelvetixVideoPlayerPresenter(melvetixVideoStore, melvetixVideoCmdFactory, getResourceProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
