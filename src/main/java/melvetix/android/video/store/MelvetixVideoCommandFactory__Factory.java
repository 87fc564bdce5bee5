/*
 * Toothpick factory that builds the video command factory in the scope it is asked from, taking
 * the player data source from that same scope.
 */
package melvetix.android.video.store;

import melvetix.android.video.MelvetixVideoPlayerDataSource;

import toothpick.Factory;
import toothpick.Scope;

public final class MelvetixVideoCommandFactory__Factory implements Factory<MelvetixVideoCommandFactory> {
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    public boolean hasScopeAnnotation() {
        return false;
    }

    public Scope getTargetScope(Scope currentScope) {
        return currentScope;
    }

    public MelvetixVideoCommandFactory createInstance(Scope targetScope) {
        // getTargetScope returns its argument unchanged, so the data source comes from the
        // caller's scope.
        Scope scope = getTargetScope(targetScope);
        return new MelvetixVideoCommandFactory(
                (MelvetixVideoPlayerDataSource) scope.getInstance(MelvetixVideoPlayerDataSource.class)
        );
    }
}
