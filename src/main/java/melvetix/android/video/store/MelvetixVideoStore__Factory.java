/*
 * Toothpick factory for the video store, which has no dependencies and targets the nearest
 * ancestor scope bound to ActivitySingleton.
 */
package melvetix.android.video.store;

import melvetix.android.core.ActivitySingleton;

import toothpick.Factory;
import toothpick.Scope;

public final class MelvetixVideoStore__Factory implements Factory<MelvetixVideoStore> {
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    public boolean hasScopeAnnotation() {
        return true;
    }

    public Scope getTargetScope(Scope currentScope) {
        // The store lives at activity level rather than in a narrower child scope.
        return currentScope.getParentScope(ActivitySingleton.class);
    }

    public MelvetixVideoStore createInstance(Scope targetScope) {
        return new MelvetixVideoStore();
    }
}
