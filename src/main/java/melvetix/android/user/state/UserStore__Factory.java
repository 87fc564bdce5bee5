/*
 * Builds UserStore with its no-argument constructor and needs nothing from any scope, yet reports
 * a scope annotation and targets the root scope.
 */
package melvetix.android.user.state;

import toothpick.Factory;
import toothpick.Scope;

public final class UserStore__Factory implements Factory<UserStore> {

    public UserStore createInstance(Scope scope) {
        return new UserStore();
    }

    public Scope getTargetScope(Scope scope) {
        return scope.getRootScope();
    }

    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    public boolean hasScopeAnnotation() {
        return true;
    }
}
